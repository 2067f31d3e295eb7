/*
 * Custom JSP tag that includes its body only when the session's "hashId" permission map, stored by
 * ForwardRequest, maps the tag's id to a value equal to that id. Every other case skips the body.
 * Errors while reading the session are printed to standard output and rethrown as JspTagException.
 */
package cl.tesoreria.seguridad.tag;

import java.io.FileInputStream;
import java.util.HashMap;
import java.util.Properties;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspTagException;
import javax.servlet.jsp.tagext.TagSupport;

public class Tag extends TagSupport 
{
    private String id = "";
    public static final String FILE_NAME = "profile.properties";
    public Tag() {
        super();
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public int doStartTag() throws JspException 
    {
      
      HashMap hashMap = new HashMap();
      HttpServletRequest request= null;

      try
      {
          request=(HttpServletRequest)pageContext.getRequest();
              
              hashMap=(HashMap)request.getSession().getAttribute("hashId");
               
                    if (hashMap==null) {                         
                     return Tag.SKIP_BODY;
                    }
                    if (hashMap.get(id)==null) 
                     return Tag.SKIP_BODY;
                    // With id "A1", a map entry "A1"->"A1" shows the body, while "A1"->"B" or no
                    // entry for "A1" skips it.
                    if (hashMap.get(id).equals(id))
                      return Tag.EVAL_BODY_INCLUDE;
                    else 
                     return Tag.SKIP_BODY;
                }
      catch(Exception e)
      {

     System.out.println("exception in tag:::"+e.getMessage()+"/"+request.getRemoteUser());
        throw new JspTagException(e.getMessage());
      }
    }

    public int doEndTag() throws JspException {
        // The rest of the page is evaluated whatever the start tag returned.
        return Tag.EVAL_PAGE;
    }


    
 /**
  * FILE_NAME is a relative path, so it is opened against the process working directory. A key
  * missing from the file yields "-1".
  */
 private String readPropertiesFile(String context) throws Exception 
{
    String valor = null;
    FileInputStream fis = new FileInputStream(FILE_NAME);
    Properties prop = new Properties();
    prop.load(fis);
    fis.close();
    valor = prop.getProperty(context,"-1");
    return valor;
}
 



}
