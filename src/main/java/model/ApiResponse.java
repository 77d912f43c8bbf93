package model;

/**
 * The server's answer as ApiService declares it.
 */
public class ApiResponse {
}
