package event;

/**
 * An app event on greenrobot's default EventBus: a code and an optional text.
 */
public class EventMessage {
    private final int code;
    private final String payload;

    public EventMessage(int code, String payload) {
        this.code = code;
        this.payload = payload;
    }

    public int getCode() {
        return code;
    }

    public String getPayload() {
        return payload;
    }
}
