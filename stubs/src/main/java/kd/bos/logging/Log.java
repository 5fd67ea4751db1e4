// Stand-in for the host platform's interface of the same name.
package kd.bos.logging;

public interface Log {

    void error(String message, Object... args);
}
