package cl.tesoreria.seguridad.filter;

import cl.tesoreria.seguridad.delegate.SeguridadDelegate;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.math.BigDecimal;
import java.util.Properties;

import javax.servlet.Filter;
import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class FilterProfile implements Filter {

    protected FilterConfig filterConfig;

    public void init(FilterConfig filterConfig) throws ServletException {
        this.filterConfig = filterConfig;
    }

    public void destroy() {
        filterConfig = null;
    }

    public void doFilter(ServletRequest request, ServletResponse response,
                        FilterChain chain) throws IOException, ServletException {
        HttpServletRequest httpRequest = (HttpServletRequest)request;
        HttpServletResponse httpResponse = (HttpServletResponse)response;

        String url = null;
        String requestUrl = null;
        String newUrl = null;
        String lastUrl = null;
        String auxUrl = null;
        String userName = null;
        BigDecimal pageId = null;
        PrintWriter out = null;
        boolean sw = true;
        int pos = 0;

        if (httpRequest.getUserPrincipal() == null) {
            // The absolute login address is rebuilt from scheme, host, port and context path, so
            // the redirect stays on the same server and application.
            url = httpRequest.getScheme() + "://" + httpRequest.getServerName() + ":" + httpRequest.getServerPort() + httpRequest.getContextPath() + "/login.jsp";
            httpResponse.sendRedirect(url);
        } else  {
            requestUrl = httpRequest.getRequestURL().toString();
            newUrl = this.getPath(requestUrl);
            SeguridadDelegate segDelegate = new SeguridadDelegate();
            try {
                // Sube por la ruta hasta encontrar un permiso o llegar a la raíz "/*"
                while (sw && !newUrl.equals("/*")) {
                    // A null id means no permission is registered for this user on this exact path
                    // or wildcard.
                    pageId = segDelegate.getPermisosUserUrl(httpRequest.getRemoteUser(), newUrl);
                    if (pageId == null) {
                        pos = newUrl.lastIndexOf("/*");
                        if (pos == -1) {
                            newUrl = this.getPathTrunc(newUrl);
                        } else {
                            newUrl = this.getPathTrunc(newUrl.substring(0, (pos-1)));
                        }
                    } else {
                        // Clearing sw ends the loop while keeping the found pageId for the check
                        // below.
                        sw = false;
                    }
                }
            } catch (Exception ex) {
                throw new ServletException(ex);
            }

            if (pageId != null) {
                chain.doFilter(request, response);
            } else {
                out = response.getWriter();
                // No redirect or status code is set, so the page goes out with the response's
                // default status.
                out.println("<html><body><br><br><br><br><br><br><script languaje='javascript' type='text/javascript'>function msgtext(){history.back();}</script><form><table width='90%' border='0' align='center' cellspacing='0' cellpadding='0' bgcolor='#ffffff'><tr>    <td align=center style='color:#ff0033;font-size:16px;font-weight:bold'>Ud. no posee Privilegios Asignados para esta funcionalidad.....</td></tr></table><br><table width='90%' border='0' align='center' cellspacing='0' cellpadding='0' bgcolor='#ffffff'><tr><td align=center><input type='button' value='Cerrar' onClick='javascript:window.close();'/></td></form></body></html>");
            }                        
        }
    }

    private String readPropertiesFile(String key) throws IOException {
        FileInputStream fis = new FileInputStream("profile.properties");
        Properties prop = new Properties();
        prop.load(fis);
        fis.close();
        return new String(prop.getProperty(key));
    }

    private String getPath(String fullPath) {
        String newPath = null;
        int pos = 0;
        if (fullPath.startsWith("http://")) {
            pos = fullPath.indexOf("/", 7);
            newPath = fullPath.substring(pos);
        } else if (fullPath.startsWith("https://")) {
            pos = fullPath.indexOf("/", 8);
            newPath = fullPath.substring(pos);
        }
        return newPath;
    }

    private String getPathTrunc(String path) {
        int iniPos = 0;
        int pos = 0;
        if (path != null && !path.equals("")) {
            pos = path.lastIndexOf("/");
            path = path.substring(iniPos, pos) + "/*";
        } else {
            path = null;
        }
        return path;
    }
}
