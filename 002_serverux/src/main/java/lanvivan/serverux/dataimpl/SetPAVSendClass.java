package lanvivan.serverux.dataimpl;

import java.io.Serializable;

/**
 * The alias LDEVs to release and to assign in one request.
 */
public class SetPAVSendClass implements Serializable {
	public SetPAVAliasLDEVDelete DeleteLDEV[];
	public SetPAVAliasLDEVCreate CreateLDEV[];
}
