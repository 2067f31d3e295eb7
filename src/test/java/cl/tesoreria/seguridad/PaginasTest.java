package cl.tesoreria.seguridad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.net.HttpURLConnection;

import org.junit.Test;

/**
 * FilterProfile, ForwardRequest, el tag permiso y Grant.isAllowed, como los usa un usuario.
 */
public class PaginasTest extends ServidorPrueba 
{
    @Test
    public void filtroProtegePaginas() throws Exception {
        ingresar("nadie");
        HttpURLConnection con = pedir("/paginas/menu.jsp");
        // pedir does not follow redirects, so the 302 and its Location header can be checked
        // directly.
        assertEquals(302, con.getResponseCode());
        assertEquals(base + "/login.jsp", con.getHeaderField("Location"));
        con = pedir("/paginas/menu.jsp");
        // The header must be set before getHeaderField sends the request;
        // ForwardedRequestCustomizer then reports https, and the redirect keeps that scheme.
        con.setRequestProperty("X-Forwarded-Proto", "https");
        assertTrue(con.getHeaderField("Location").startsWith("https://"));

        // jperez pasa por /seguridad/paginas/*; mrojas sube hasta "/*" sin permiso
        ingresar("jperez");
        assertTrue(texto("/paginas/menu.jsp").contains("Grant.isAllowed"));
        ingresar("mrojas");
        assertTrue(texto("/paginas/menu.jsp").contains("no posee Privilegios"));
    }

    @Test
    public void forwardCargaPermisosQueMuestranTagYGrant() throws Exception {
        ingresar("jperez");
        String menu = texto("/paginas/menu.jsp");
        // Before the forward, the session holds only what login loaded, so page 10 is not listed.
        assertFalse(menu.contains("(10)"));
        assertTrue(menu.contains("Grant.isAllowed(\"11\"): false"));

        HttpURLConnection con = pedir("/forward?IDA=MQ==&UAP=anBlcmV6");
        assertEquals(302, con.getResponseCode());
        assertEquals(base + "/paginas/menu.jsp", con.getHeaderField("Location"));
        menu = texto("/paginas/menu.jsp");
        assertTrue(menu.contains("(10)") && menu.contains("(11)") && menu.contains("(12)"));
        assertFalse(menu.contains("(13)"));
        assertTrue(menu.contains("Grant.isAllowed(\"11\"): true"));
    }

    @Test
    public void forwardSoloCargaPermisosDelUsuarioIngresado() throws Exception {
        // acastro (rol 100) pide con UAP los permisos de jperez: no se cargan en su sesión
        ingresar("acastro");
        // getResponseCode is called only to send the request; the outcome is checked on the next
        // page.
        pedir("/forward?IDA=MQ==&UAP=anBlcmV6").getResponseCode();
        assertFalse(texto("/paginas/menu.jsp").contains("(12)"));

        // mrojas, sin roles en la aplicación 1, recibe el aviso y no la redirección
        ingresar("mrojas");
        assertTrue(texto("/forward?IDA=MQ==&UAP=bXJvamFz").contains("no posee Privilegios Asignados para esta aplicaci"));
    }

    @Test
    public void forwardConIdaQueNoEsBase64DaError() throws Exception {
        ingresar("jperez");
        // The "!" is outside the Base64 alphabet, so decoding IDA throws and the server error page
        // is shown.
        assertTrue(texto("/forward?IDA=uno!&UAP=anBlcmV6").contains("error en el servidor"));
    }
}
