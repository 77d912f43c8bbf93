package api;

/**
 * The base address of the app's server (ApiClient's Retrofit base URL): by default the replacement
 * server (stubs/server) on this machine.
 */
public abstract class ApiUrls {
    public static String PATH = "http://127.0.0.1:8765/";
}
