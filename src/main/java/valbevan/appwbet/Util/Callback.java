/*
 * Groups small callback interfaces as nested types. Each has a single execute method, taking zero,
 * one or two arguments. Some return a value, and the Throws variants may throw a checked
 * Exception.
 */
package valbevan.appwbet.Util;

public class Callback {
    /**
     * A failure handler is just a GenericCallback that receives a String.
     */
    public interface FailCallback extends GenericCallback<String> {
    }

    public interface VoidCallbackThrows {
        void execute() throws Exception;
    }

    public interface InputDialogCallback {
        void execute(String value);
    }

    public interface VoidCallback {
        void execute();
    }

    public interface GenericCallback<T> {
        void execute(T value);
    }

    public interface Generic2Callback<T, R> {
        void execute(T value, R value2);
    }

    public interface GenericCallbackThrows<T> {
        void execute(T value) throws Exception;
    }

    public interface Generic2CallbackThrows<T, R> {
        void execute(T value, R value2) throws Exception;
    }

    /**
     * Receives a String together with a flag saying whether the operation succeeded.
     */
    public interface PreBilheteCallback {
        void execute(String value, boolean success);
    }

    /**
     * The type order is reversed from the name: R is the return type and T is the argument type.
     */
    public interface Return2Callback<R, T> {
        R execute(T value);
    }

    public interface ReturnCallback<R> {
        R execute();
    }
}
