package app.ads;

// ad result code interface
public interface ResultCodeProvider {
    /**
     * Implementations return a plain int; no range is enforced here.
     */
    int code();

    default int getCode() {
        return code();
    }
}
