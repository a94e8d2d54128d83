/*
 * Backend stand-in (not part of the app): one API path of the stand-in server. A handler gets the
 * decoded request (Call) and returns the Reply that Backend wraps into the app's envelope.
 */
package backend;

public interface Handler {
    Reply handle(Call call) throws Exception;
}
