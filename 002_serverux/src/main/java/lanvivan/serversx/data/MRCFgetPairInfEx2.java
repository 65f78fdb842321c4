package lanvivan.serversx.data;

import java.io.Serializable;

import lanvivan.serverux.dataimpl.MRCFgetPairInfEx;

/**
 * The pair record form with the split group.
 */
public class MRCFgetPairInfEx2 extends MRCFgetPairInfEx implements Serializable {

}
