/*
 * Handles entry into an application. It decodes the IDA and UAP request parameters, reads a
 * redirect target from a properties file, and on a session's first pass loads the user's
 * permission map and stores it as the session attribute "hashId", which Tag reads to decide what
 * to render. An empty permission map invalidates the session and shows a no-privileges page
 * instead of the redirect. Any exception ends in a generic server-error page.
 */
package cl.tesoreria.seguridad.forward;

import cl.tesoreria.seguridad.constantes.Archivo;
import cl.tesoreria.seguridad.delegate.SeguridadDelegate;
import cl.tesoreria.seguridad.encoder.Base64;

import java.io.IOException;
import java.io.PrintWriter;
import java.util.HashMap;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class ForwardRequest extends HttpServlet
{
    public void doGet(HttpServletRequest request,HttpServletResponse response)throws ServletException, IOException
    {
        String idApp=null;
        String userName=null;
        String valueProfile=null;
        String idAppDecoding=null;
        String userDecoding=null;
        HashMap hMap=null;
        PrintWriter out=null;
        try
        {
            idApp=request.getParameter("IDA");
            // Absent or empty parameters stay null and are not decoded.
            if (idApp!=null && !idApp.equals(""))
                idAppDecoding =Base64.decode(idApp);
            userName=request.getParameter("UAP");
                if (userName!=null && !userName.equals(""))
                userDecoding =Base64.decode(userName);
          //leer desde el properties el valor referenciado a idAppDecoding;
            Archivo file= new Archivo();
            // The key is built before any null check, so when IDA is absent the key becomes
            // "ininull". The target is read even on requests that redirect without loading
            // permissions.
            valueProfile=file.readPropertiesFile("ini"+idAppDecoding);
            // Permissions load only once per session; a request that finds hashId already set goes
            // straight to the redirect.
            if (request.getSession().getAttribute("hashId")==null)
            {
            if (idAppDecoding!=null && !idAppDecoding.equals(""))
               {
                // The decoded user must equal the container's authenticated remote user. On a
                // mismatch nothing is stored and the request still redirects.
                if (userDecoding!=null && userDecoding.equals(request.getRemoteUser()))
                {
                  hMap=new HashMap();
                  SeguridadDelegate segDelegate = new SeguridadDelegate();
                  hMap=  segDelegate.getPermisosUser(idAppDecoding, userDecoding) ;

                  // A null result from the delegate would make isEmpty throw, which ends in the
                  // catch block's error page.
                  if (hMap.isEmpty()==false && !hMap.equals(null))
                  {
                     request.getSession().setAttribute("hashId", hMap);
                  }
                  else
                  {
                     String cp=request.getContextPath();
                     // Invalidating drops the session, so a later request repeats the permission
                     // lookup from scratch.
                     request.getSession().invalidate();
                     out = response.getWriter();
                     out.write("<br><br><br><br><br><br><form>"+
                             "<table width='90%' border='0' align='center' cellspacing='0' cellpadding='0' bgcolor='#ffffff'><tr>" + 
                    "    <td align=center style='color:#ff0033;font-size:16px;font-weight:bold'>Ud. no posee Privilegios Asignados para esta aplicaci&oacuten.....</td>" + 
                "</tr>" +
                "</table>"+
                  "<br><table width='90%' border='0' align='center' cellspacing='0' cellpadding='0' bgcolor='#ffffff'><tr>" +
                  "<td align=center><input type='button' value='Cerrar' onClick='javascript:window.close();'></td></form>");
                     // Returning here skips sendRedirect, because the response body has already
                     // been written.
                     return;
                  }
                }
               }
            }
            response.sendRedirect(valueProfile);
        }
        catch (Exception ex)
        {
            out = response.getWriter();
            out.write("<br><br><br><br><br><br><table width='90%' border='0' align='center' cellspacing='0' cellpadding='0' bgcolor='#ffffff'><tr>" +
            "    <td align=center style='color:#ff0033;font-size:16px;font-weight:bold'>Se ha producido un error en el servidor.....</td>" +
        "</tr>" +
        "</table>"+
        "<br><table width='90%' border='0' align='center' cellspacing='0' cellpadding='0' bgcolor='#ffffff'><tr>" +
        "<td align=center></td>");
        }
    }
}
