/*
 * Plain holder of public filter fields with the same names and defaults as RJHurFilter, minus
 * node, CU, the host-group-fixed flag and the data control; -1 marks an unset selector.
 */
package lanvivan.client.hur;

public class RJHurFilterUpdate {
	public int m_hostGrp = -1;
	public int m_jnlGrp = -1;
	public int m_mirrorID = -1;
	public int m_volType = -1;
	public boolean m_SMPL = true;
	public boolean m_COPY = true;
	public boolean m_PAIR = true;
	public boolean m_SUSPEND = true;
	public boolean m_Suspending = true;
	public boolean m_Deleting = true;
	public boolean m_HOLD = true;
	public boolean m_HLDE = true;
	public boolean m_HOLDING = true;
	public int m_clpr = -1;
	public boolean m_Group = true;
	public boolean m_Volume = true;
	public boolean m_Seqchk = false;
	public int m_external = -1;
}
