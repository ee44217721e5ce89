package start;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import weatherserver.WeatherServer;

/** Base of the test classes that run against the stand-in weather server: started before their tests, stopped after. */
public abstract class WithServer {
    @BeforeClass
    public static void server() throws Exception {
        Start.server();
    }

    @AfterClass
    public static void stopServer() {
        WeatherServer.stop();
    }
}
