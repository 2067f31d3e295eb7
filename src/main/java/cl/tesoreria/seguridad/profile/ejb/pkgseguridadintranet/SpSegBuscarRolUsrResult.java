/*
 * Pairs the error code of the user-role search with its result cursors. Callers read the rows from
 * getRowSet(0), whose columns are ROL_ID and ROL_NOMBRE.
 */
package cl.tesoreria.seguridad.profile.ejb.pkgseguridadintranet;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.sql.RowSet;

/**
 * Resultado del procedimiento SP_SEG_BUSCAR_ROL_USR: código de error y cursores.
 */
public class SpSegBuscarRolUsrResult implements Serializable 
{
    private BigDecimal oCodError;
    private RowSet[] rowSets;

    public SpSegBuscarRolUsrResult(BigDecimal oCodError, RowSet[] rowSets) {
        this.oCodError = oCodError;
        this.rowSets = rowSets;
    }

    public BigDecimal getOCodError() {
        return oCodError;
    }

    public int getRowSetCount() {
        return rowSets.length;
    }

    /**
     * An index of getRowSetCount() or more throws ArrayIndexOutOfBoundsException from the array
     * access.
     */
    public RowSet getRowSet(int i) {
        return rowSets[i];
    }
}
