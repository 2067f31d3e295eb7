/*
 * Starts one embedded Jetty that serves src/main/webapp under /seguridad, with form-login users
 * from stubs/realm.properties and JNDI entries from stubs/jetty-env.xml. It gives subclasses
 * helpers to log in and fetch pages. The static base URL also serves as the started flag. One
 * default CookieManager carries the session cookie for every request, so a test calls ingresar
 * before pedir or texto when it needs a given user.
 */
package cl.tesoreria.seguridad;

import java.io.File;
import java.io.IOException;
import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Scanner;

import org.eclipse.jetty.annotations.AnnotationConfiguration;
import org.eclipse.jetty.plus.webapp.EnvConfiguration;
import org.eclipse.jetty.plus.webapp.PlusConfiguration;
import org.eclipse.jetty.security.HashLoginService;
import org.eclipse.jetty.server.ForwardedRequestCustomizer;
import org.eclipse.jetty.server.HttpConnectionFactory;
import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.webapp.Configuration;
import org.eclipse.jetty.webapp.WebAppContext;
import org.eclipse.jetty.webapp.WebInfConfiguration;
import org.eclipse.jetty.webapp.WebXmlConfiguration;
import org.junit.BeforeClass;

/**
 * Levanta una vez en la JVM de prueba el mismo Jetty que mvn jetty:run, con el stand-in de stubs/.
 */
public abstract class ServidorPrueba 
{
    protected static String base;

    @BeforeClass
    public static void iniciar() throws Exception {
        // Every subclass runs this @BeforeClass method. Once base is set, the server is already
        // up, so a second start on another port is skipped.
        if (base != null) {
            return;
        }
        // Port 0 lets the system pick a free port. The real port is read back after start to build
        // base.
        Server server = new Server(0);
        // como detrás de un proxy que atiende https (X-Forwarded-Proto)
        server.getConnectors()[0].getConnectionFactory(HttpConnectionFactory.class).getHttpConfiguration()
                .addCustomizer(new ForwardedRequestCustomizer());
        WebAppContext webApp = new WebAppContext("src/main/webapp", "/seguridad");
        EnvConfiguration env = new EnvConfiguration();
        env.setJettyEnvXml(new File("stubs/jetty-env.xml").toURI().toURL());
        // EnvConfiguration and PlusConfiguration load the jetty-env.xml entries. Without them,
        // JNDI lookups inside the web app find nothing.
        webApp.setConfigurations(new Configuration[] {new WebInfConfiguration(), new WebXmlConfiguration(),
                env, new PlusConfiguration(), new AnnotationConfiguration()});
        server.addBean(new HashLoginService("seguridad", "stubs/realm.properties"));
        server.setHandler(webApp);
        server.start();
        base = "http://localhost:" + ((ServerConnector) server.getConnectors()[0]).getLocalPort() + "/seguridad";
        CookieHandler.setDefault(new CookieManager());
    }

    /** Inicia una sesión nueva del usuario (clave: usuario + "123"). */
    protected static void ingresar(String usuario) throws IOException {
        ((CookieManager) CookieHandler.getDefault()).getCookieStore().removeAll();
        // getResponseCode is called only to send the login request. Its status is not checked.
        pedir("/j_security_check?j_username=" + usuario + "&j_password=" + usuario + "123").getResponseCode();
    }

    protected static HttpURLConnection pedir(String ruta) throws IOException {
        HttpURLConnection con = (HttpURLConnection) new URL(base + ruta).openConnection();
        // Redirects are not followed, so tests can assert the 302 status and the Location header
        // themselves.
        con.setInstanceFollowRedirects(false);
        return con;
    }

    protected static String texto(String ruta) throws IOException {
        // The \A delimiter makes next() return the whole body as one token. An empty body gives no
        // token, hence the empty string.
        Scanner scanner = new Scanner(pedir(ruta).getInputStream(), "UTF-8").useDelimiter("\\A");
        return scanner.hasNext() ? scanner.next() : "";
    }
}
