package btc.btcclassic;

import org.junit.internal.TextListener;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;

/**
 * Starts the app outside `mvn test`: `mvn -q test-compile exec:java` runs AppStart (launch main under
 * Robolectric, print the first screen, save a screenshot). Other JUnit classes can be named as arguments.
 */
public final class RunApp {
  private RunApp() {}

  public static void main(String[] args) throws ClassNotFoundException {
    if (System.getProperty("robolectric.usePreinstrumentedJars") == null) {
      System.setProperty("robolectric.usePreinstrumentedJars", "false");
    }
    Class<?>[] classes = new Class<?>[Math.max(args.length, 1)];
    classes[0] = AppStart.class;
    for (int i = 0; i < args.length; i++) {
      classes[i] = Class.forName(args[i]);
    }
    JUnitCore junit = new JUnitCore();
    junit.addListener(new TextListener(System.out));
    Result result = junit.run(classes);
    // Robolectric's main thread is not a daemon thread: without exit the JVM would wait for it.
    System.exit(result.wasSuccessful() ? 0 : 1);
  }
}
