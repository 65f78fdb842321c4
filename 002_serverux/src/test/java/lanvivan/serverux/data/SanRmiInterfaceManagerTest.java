/*
 * Tests SanRmiInterfaceManager with the full interface list. A request is turned into a
 * GetDataInput with its function code, size and big-endian payload. A hand-built reply in a
 * GetDataOutput is turned back into the reply class its function code selects. Other cases check
 * that a pool volume clone equals its source, that a code below the list's base is rejected, and
 * that codes mapped to another reply class, or to none, decode that way.
 */
package lanvivan.serverux.data;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;

import java.util.Arrays;

import org.junit.Test;

import lanvivan.common.Robj_interface_EXDLDEVInfoDetail;
import lanvivan.serverux.dataimpl.CVSgetQuickFormatProgInfo_IN;
import lanvivan.serverux.dataimpl.EXDAddVolumeForEXDUP;
import lanvivan.serverux.dataimpl.EXDExternalDeviceUP;
import lanvivan.serverux.dataimpl.EXDExternalVolumeUPSx;
import lanvivan.serverux.dataimpl.EXDLDEVInfoDetail;
import lanvivan.serverux.dataimpl.EXDLDEVInfoDetailForAOU;
import lanvivan.serverux.dataimpl.EXDsetAddVolumeForEXDUP_IN;
import lanvivan.serverux.dataimpl.EXDsetAddVolumeForEXDUP_OUT;
import lanvivan.serverux.dataimpl.RJiALLLUSEInfoDetail_IN;
import lanvivan.serverux.dataimpl.RJiLUSEInfoDetail_OUT;
import lanvivan.serverux.dataimpl.SanRmiInputInterface;

public class SanRmiInterfaceManagerTest {

	/**
	 * JUnit 4 creates a new test instance for each method, so this manager carries no state from
	 * one test into another.
	 */
	private final SanRmiInterfaceManager m_Manager = new SanRmiInterfaceManager(new SanRmiInterfaceList_ALL());

	@Test
	public void addVolumeRequestAndReply() {
		EXDExternalVolumeUPSx pg = new EXDExternalVolumeUPSx(101, 3, null, "", "", "DEV01", "DISK", 0, (byte) 0,
				null, 7, 12, "", (short) 0, (short) 0, (byte) 0);
		pg.setExdDeviceEx(new EXDExternalDeviceUP(0, "DEV01", new byte[] { 0x50, 0x06 }, "DISK", (short) 1, 0L,
				true, false));
		EXDAddVolumeForEXDUP add = new EXDAddVolumeForEXDUP();
		add.setRobjPGInfo(pg);
		add.setRobjLdev(new Robj_interface_EXDLDEVInfoDetail[0]);
		EXDsetAddVolumeForEXDUP_IN in = new EXDsetAddVolumeForEXDUP_IN();
		in.setAddVolume(add);

		GetDataInput input = m_Manager.toGetDataInput(in);
		GetDataHead head = input.inputPrm[0].inputHead;
		assertEquals(new SanRmiInterfaceList_ALL().getCode("EXDsetAddVolumeForEXDUP"), head.iFuncCode);
		// The size field counts the header as well as the payload.
		assertEquals(GetDataHead.HEAD_SIZE + input.inputPrm[0].byData.length, head.iFuncSize);
		// one volume, then its LPG ID 12, big-endian; then the device ID, NUL-padded
		assertArrayEquals(new byte[] { 0, 0, 0, 1, 0, 12, 'D', 'E', 'V', '0', '1', 0 },
				Arrays.copyOf(input.inputPrm[0].byData, 12));

		GetDataOutput output = new GetDataOutput();
		output.outputData = new GetDataOutputParam[] { new GetDataOutputParam() };
		// The reply header reuses the request's function code, which is what makes the manager
		// choose EXDsetAddVolumeForEXDUP_OUT for decoding.
		output.outputData[0].outputHead = new GetDataHead(head.iFuncCode, 0);
		// Building the reply with the request writer gives bytes in the same encoding and order
		// the output reader expects.
		output.outputData[0].byData = new AddVolumeReply().getByte();
		EXDAddVolumeForEXDUP[] vols = ((EXDsetAddVolumeForEXDUP_OUT) m_Manager.toSanRmiOutputInterface(output))
				.getAllAddVolumeForEXD();

		assertEquals(1, vols.length);
		assertEquals(0, vols[0].mResult);
		EXDExternalVolumeUPSx vol = (EXDExternalVolumeUPSx) vols[0].getRobjPGInfo();
		assertEquals(12, vol.getId());
		assertEquals(101, vol.getIFB4());
		// 0x123456789A needs more than 32 bits, so this shows the INT64 written after the one-byte
		// field is read back in full.
		assertEquals(0x123456789AL, vol.getLPGLBASize());
		EXDLDEVInfoDetail ldev = (EXDLDEVInfoDetail) vols[0].getRobjLdev()[0];
		// 0x45 is the last of the three bytes 0, 0x01, 0x45 written near the end of the reply, and
		// 0x1000 is the INT64 that follows the USHORT 4.
		assertEquals(0x45, ldev.getSLDEV());
		assertEquals(0x1000L, ldev.getLLDEVLBASize());
	}

	@Test
	public void poolVolumeDetailCloneKeepsItsValues() {
		EXDLDEVInfoDetailForAOU ldev = new EXDLDEVInfoDetailForAOU();
		ldev.setLDEVIndex((short) 0, (short) 1, (short) 0x45);
		ldev.setLLDEVLBASize(0x1000L);
		ldev.setPoolID(3);
		ldev.setRelocateTier(false);
		ldev.setPoolLDEVIndex((short) 0, (short) 2, (short) 7);
		EXDLDEVInfoDetailForAOU copy = (EXDLDEVInfoDetailForAOU) ldev.clone();
		// Passing assertNotSame and then assertEquals shows that equals compares values rather
		// than identity.
		assertNotSame(ldev, copy);
		assertEquals(ldev, copy);
		assertEquals(0x1000L, copy.getLLDEVLBASize());
		assertEquals(3, copy.getPoolID());
		assertFalse(copy.isRelocateTier());
		assertEquals(7, copy.getPoolLDEV());
	}

	@Test(expected = IllegalArgumentException.class)
	public void replyOfUnknownCode() {
		GetDataOutput output = new GetDataOutput();
		output.outputData = new GetDataOutputParam[] { new GetDataOutputParam() };
		// CODE_BASE - 1 lies just below every code the list assigns, so the lookup finds nothing
		// and throws.
		output.outputData[0].outputHead = new GetDataHead(SanRmiInterfaceList_ALL.CODE_BASE - 1, 0);
		m_Manager.toSanRmiOutputInterface(output);
	}

	@Test
	public void replyOfMappedFunctions() {
		// all LUSE volumes are answered by the LUSE detail reply: one volume of LDEVs 00:01:02, 00:01:03
		GetDataOutput output = new GetDataOutput();
		output.outputData = new GetDataOutputParam[] { new GetDataOutputParam() };
		// Takes the header a real all-LUSE request would carry, so the test follows whatever code
		// the list assigns rather than a fixed number.
		output.outputData[0].outputHead = m_Manager.toGetDataInput(new RJiALLLUSEInfoDetail_IN()).inputPrm[0].inputHead;
		// The bytes are INT count 1, USHORT 2 LDEVs, then three bytes per LDEV: 0,1,2 and 0,1,3.
		// The final 3 is what the second LDEV's getSLDEV returns.
		output.outputData[0].byData = new byte[] { 0, 0, 0, 1, 0, 2, 0, 1, 2, 0, 1, 3 };
		RJiLUSEInfoDetail_OUT luse = (RJiLUSEInfoDetail_OUT) m_Manager.toSanRmiOutputInterface(output);
		assertEquals(2, luse.getDataObject()[0].getObjLUSEIndex().length);
		assertEquals(3, luse.getDataObject()[0].getObjLUSEIndex()[1].getSLDEV());

		// the quick format progress has no reply class: its caller reads only the end status
		output.outputData[0].outputHead = m_Manager.toGetDataInput(new CVSgetQuickFormatProgInfo_IN()).inputPrm[0].inputHead;
		// An empty payload is enough, because no reply object is built and the manager returns
		// null.
		output.outputData[0].byData = new byte[0];
		assertNull(m_Manager.toSanRmiOutputInterface(output));
	}

	/** A reply in the layout EXDsetAddVolumeForEXDUP_OUT reads: one volume without paths, one LDEV. */
	private static class AddVolumeReply extends SanRmiInputInterface {

		/**
		 * Writes each field in the exact order and width EXDsetAddVolumeForEXDUP_OUT reads. The
		 * skips stand in for bytes the reader passes over, so moving or resizing any line shifts
		 * every field after it and breaks the asserts.
		 */
		protected void toByte() {
			setINT(1);
			setUSHORT(12);
			setByteArray("DEV01", 17);
			skip(32);
			setByteArray("DISK", 17);
			setUCHAR(1);
			setINT64(0x123456789AL);
			setINT(0);
			setINT(7);
			setUCHAR(0);
			setINT(0);
			skip(3);
			setUSHORT(0);
			setUCHAR(0);
			setByteArray("VENDOR", 17);
			skip(3);
			setUCHAR(0);
			setUCHAR(0);
			setUSHORT(4);
			setUSHORT(100);
			setUSHORT(2);
			setINT(0);
			setUSHORT(0);
			setByteArray("", 33);
			setINT(0);
			setINT(0);
			setINT(1);
			setUCHAR(0);
			setUCHAR(0x01);
			setUCHAR(0x45);
			setUSHORT(4);
			// This 0x1000 is the LDEV size the test checks through getLLDEVLBASize.
			setINT64(0x1000L);
			setUCHAR(0);
			skip(6);
			setINT(0);
			setINT(0);
		}
	}
}
