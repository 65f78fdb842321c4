package lanvivan.client.hur;

import java.awt.Component;

import javax.swing.JDialog;

import lanvivan.client.com.RJComUty;
import lanvivan.client.data.RJDataException;
import lanvivan.client.data.RJDataRmcpUsageState;
import lanvivan.client.horc.RJRmcpDataControl;
import lanvivan.client.horc.RJUsgChartState;
import lanvivan.client.horc.RJUsgChkData;
import lanvivan.common.Robj_interface_RJiLDEVIndex;
import lanvivan.serversx.data.RJiLDEVIndex;
import lanvivan.serverux.dataimpl.RJiLDEVInfoDetail3;

/**
 * Usage item panel for MF volumes.
 * The device is specified by CU and LDEV; the LDKC field is fixed and disabled.
 */
public class RJHurmfUsgItemPanel extends RJHurUsgItemPanel
{

	public RJHurmfUsgItemPanel()
	{
	}

	/**
	 * Constructor.
	 *
	 * @param dataCtrl               HUR Data Control
	 * @param rmcpDataCtrl           RMCP Data Control
	 * @param hurDKDataKind          RJHurUsgDataKind
	 * @param usgChkData             RJUsgChkData
	 * @param rmcpUsageChartInfoKind RJUsgChartState
	 * @param dispMode               display mode
	 * @param parent                 parent dialog
	 * @param usage_state            RJDataRmcpUsageState
	 * @param coreParent             parent component
	 */
	public RJHurmfUsgItemPanel(RJHurDataControl dataCtrl,
			RJRmcpDataControl rmcpDataCtrl,
			RJHurUsgDataKind hurDKDataKind,
			RJUsgChkData usgChkData,
			RJUsgChartState rmcpUsageChartInfoKind,
			int dispMode,
			JDialog parent,
			RJDataRmcpUsageState usage_state,
			Component coreParent)
	{

		// The superclass builds the device panel and fields; initWnd below rearranges them, so it
		// must run after this call.
		super(dataCtrl, rmcpDataCtrl, hurDKDataKind, usgChkData, rmcpUsageChartInfoKind, dispMode, parent, usage_state, coreParent);

		RJHurGuide guide = this.dataCtrl.getHurGuide();
		logApp = guide.text("HURMF");

		msg = new RJHurUsgMsgOut(this.rmcpDataCtrl, 6610, this);

		// Runs last so the device fields and labels exist before they are reordered and
		// relabelled.
		initWnd();
	}

	/**
	 * Rearranges the device input fields for MF (LDKC, CU, LDEV).
	 */
	void initWnd()
	{
		// LDKC is fixed at 0 for MF, so the field is shown but cannot be edited.
		m_DevLdkc.setEnabled(false);
		// The port combo is dropped; the three fields are removed and re-added so the panel order
		// becomes LDKC, CU, LDEV.
		m_DevPnl.remove(m_PortCmb);
		m_DevPnl.remove(m_Dev0Txt);
		m_DevPnl.remove(m_Dev1Txt);
		m_DevPnl.add(m_DevLdkc);
		m_DevPnl.add(m_Dev0Txt);
		m_DevPnl.add(m_Dev1Txt);


		// The port label is reused as the LDKC label since the LDKC field now takes the port's
		// place.
		m_PortLbl.setText(dataCtrl.getUsgGuide().text("USG_DSP_LDKC"));
		m_Dev0Lbl.setText(dataCtrl.getUsgGuide().text("USG_DSP_CU"));
		m_Dev1Lbl.setText(dataCtrl.getUsgGuide().text("USG_DSP_LDEV"));
	}

	/**
	 * Checks whether the specified LDKC/CU/LDEV is a valid target volume.
	 *
	 * @return 0 if valid, otherwise an error code
	 */
	public int chkDeviceMount()
	{
		// Stays 5144 when no LDEV detail has been fetched or an exception is thrown.
		int ecd = 5144;
		// The selected device is reset first, so it is set only when every check passes.
		iSetLdkc = -1;
		iSetCu   = -1;
		iSetLdev = -1;

		// LDKC is always 0 for MF
		int ldkc = 0;
		int ccu = m_Dev0Txt.getValue();
		int ldv = m_Dev1Txt.getValue();

		putLog(logApp, "[ItemPnl]", "chkDeviceMount-MF" + ":specified vol:" + RJComUty.itoh(ldkc, 2) + ":" + RJComUty.itoh(ccu, 2) + ":" + RJComUty.itoh(ldv, 2), 0);

		try
		{
			// m_LdevInfDtl comes from an earlier getData call; without it no check is made.
			if (m_LdevInfDtl != null)
			{
				if (!dataCtrl.isValidVol(m_LdevInfDtl, 2))
				{
					ecd = 65664;
				}
				else if (!isTargetVolume(ldkc, ccu, ldv))
				{
					ecd = 65665;
				}
				else
				{
					ecd = 0;
					iSetLdkc = ldkc;
					iSetCu   = ccu;
					iSetLdev = ldv;
				}
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		return ecd;
	}

	/**
	 * Returns the data kind for the selected radio button.
	 *
	 * @return data kind, or -1 if none is selected
	 */
	public int getDataKind()
	{
		int kind = -1;
		if (m_SsRd.isSelected())
		{
			kind = 0;
		}
		else if (m_JnlRd.isSelected())
		{
			kind = 3;
		}
		else if (m_Dev.isSelected())
		{
			kind = 2;
		}
		return kind;
	}

	/**
	 * Checks the device input and stores it in the given array.
	 *
	 * @param data receives ldkc, cu, ldev
	 * @return 0 if valid, otherwise an error code
	 */
	public int chkDevieInput(int[] data)
	{
		int ecd = 0;
		if (-1 == m_Dev0Txt.getValue())
		{
			return 5140;
		}

		if (-1 == m_Dev1Txt.getValue())
		{
			return 5141;
		}

		// Slot 0 is LDKC, always 0 for MF; the caller must pass an array of at least three
		// elements.
		data[0] = 0;
		data[1] = m_Dev0Txt.getValue();
		data[2] = m_Dev1Txt.getValue();
		return ecd;
	}

	/**
	 * Gets the LDEV detail information of the specified device.
	 *
	 * @param data ldkc, cu, ldev
	 * @return result of the request
	 */
	protected boolean getData(int[] data)
	{
		boolean rc = true;
		try
		{
			waitCursor();

			// Only one index is requested, so only the first result is kept.
			Robj_interface_RJiLDEVIndex[] index = new Robj_interface_RJiLDEVIndex[1];
			index[0] = new RJiLDEVIndex();
			index[0].setLDEVIndex((short) data[0], (short) data[1], (short) data[2]);
			RJiLDEVInfoDetail3[] ldevInfDtl = getLDEVInfoDetailData(index);

			// On a null or empty result the previous m_LdevInfDtl is left in place.
			if ((ldevInfDtl != null) && (ldevInfDtl.length > 0))
			{
				m_LdevInfDtl = ldevInfDtl[0];
			}
		}
		catch (RJDataException de)
		{
			rc = doErrorProcessWhenGet(de);
		}
		catch (Exception e)
		{
			rc = doErrorProcessWhenGet();
		}
		finally
		{
			// Restores the cursor even when the request fails.
			defCursor();
		}
		return rc;
	}
}
