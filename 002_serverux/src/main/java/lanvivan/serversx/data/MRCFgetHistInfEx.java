package lanvivan.serversx.data;

import java.io.Serializable;

import lanvivan.serverux.dataimpl.MRCFgetHistInf;

/**
 * The history record form that carries the FC history.
 */
public class MRCFgetHistInfEx extends MRCFgetHistInf implements Serializable {

}
