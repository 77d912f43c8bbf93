package api;

/**
 * The base address of the app's server (ApiClient's Retrofit base URL).
 */
public abstract class ApiUrls {
    public static String PATH = "http://localhost:8080/";
}
