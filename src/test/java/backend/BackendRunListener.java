/*
 * Starts the backend stand-in (stubs/backend) once per test JVM, before the first test, outside
 * Robolectric's sandbox class loader. Registered in the pom's surefire configuration as the JUnit
 * listener "backend.BackendRunListener".
 */
package backend;

import org.junit.runner.Description;
import org.junit.runner.notification.RunListener;

public class BackendRunListener extends RunListener {

    public BackendRunListener() {
        Backend.start();
    }

    @Override
    public void testRunStarted(Description description) {
        Backend.start();
    }
}
