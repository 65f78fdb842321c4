package lanvivan.client.hpav.pav;

import lanvivan.client.data.RJDataPPKey;
import lanvivan.common.Robj_interface_RJiHPAVgetAliasLDEV;

/**
 * Values of the PAV tab.
 */
public interface RJPavDef
{
    /** Program product of PAV. */
    public static final String PP_PAV = RJDataPPKey.FUNC_NAME_HPAV;

    /** Kinds of the volumes. */
    public static final int KIND_BASE = Robj_interface_RJiHPAVgetAliasLDEV.KIND_BASE;
    public static final int KIND_ALIAS = Robj_interface_RJiHPAVgetAliasLDEV.KIND_ALIAS;
}
