package web.core;

public class WebHandler {
    // What a page's call is handed back to
    public interface Callback {
    }
}
