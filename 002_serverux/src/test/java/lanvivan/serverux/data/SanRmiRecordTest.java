/*
 * Checks getDataInf layouts in both directions through one SanRmiInterfaceManager. Requests are
 * encoded with toGetDataInput and compared byte for byte. Replies come from anonymous
 * SanRmiInputInterface subclasses whose toByte writes the fields in order. reply turns those bytes
 * into the typed output whose getters the tests assert. Two tests sort their results first, so
 * their positions follow the sort and not the reply order.
 */
package lanvivan.serverux.data;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;

import lanvivan.common.Robj_interface_RJiLDEVIndex;
import lanvivan.common.Robj_interface_RSGgetRsgs_OUT;
import lanvivan.common.Robj_interface_SvpFuncBitsList;
import lanvivan.serversx.data.RJiLDEVIndex;
import lanvivan.serversx.data.RJiPGIndex;
import lanvivan.serverux.dataimpl.DKCgetLDEVInfoDetail_IN;
import lanvivan.serverux.dataimpl.DKCgetLDEVInfoDetail_OUT;
import lanvivan.serverux.dataimpl.LUNMgetLDEVStatus;
import lanvivan.serverux.dataimpl.LUNMgetLDEVStatus_IN;
import lanvivan.serverux.dataimpl.LUNMgetLDEVStatus_OUT;
import lanvivan.serverux.dataimpl.RJiLDEVInfoDetail3;
import lanvivan.serverux.dataimpl.RJiPortIndex;
import lanvivan.serverux.dataimpl.RJSetGettingParamLDEV;
import lanvivan.serverux.dataimpl.RSGgetRsg;
import lanvivan.serverux.dataimpl.RSGgetRsgs_IN;
import lanvivan.serverux.dataimpl.SanRmiInputInterface;
import lanvivan.serverux.dataimpl.SanRmiOutputInterface;
import lanvivan.serverux.dataimpl.SvpFuncBitsList_IN;
import lanvivan.serverux.dataimpl.SvpFuncBitsList_OUT;

/**
 * The shapes of getDataInf records, read from bytes laid out as the service processor lays them
 * (big-endian numbers, NUL-padded MS932 strings), through SanRmiInterfaceManager as the client
 * reads them.
 */
public class SanRmiRecordTest {

	/**
	 * JUnit builds a new test instance for each test method, so each test gets its own manager.
	 */
	private final SanRmiInterfaceManager m_Manager = new SanRmiInterfaceManager(new SanRmiInterfaceList_ALL());

	/** The reply that the function of in answers with the bytes of svp. */
	private SanRmiOutputInterface reply(SanRmiInputInterface in, SanRmiInputInterface svp) {
		GetDataOutput output = new GetDataOutput();
		output.outputData = new GetDataOutputParam[] { new GetDataOutputParam() };
		// The head is copied from the encoded request, so the reply carries the same function head
		// as in.
		output.outputData[0].outputHead = m_Manager.toGetDataInput(in).inputPrm[0].inputHead;
		output.outputData[0].byData = svp.getByte();
		return m_Manager.toSanRmiOutputInterface(output);
	}

	/**
	 * The first part of the index is always 0; CU and LDEV are narrowed to short as given.
	 */
	private static RJiLDEVIndex ldev(int iCU, int iLDEV) {
		RJiLDEVIndex index = new RJiLDEVIndex();
		index.setLDEVIndex((short) 0, (short) iCU, (short) iLDEV);
		return index;
	}

	@Test
	public void functionBitsAtLogin() {
		Robj_interface_SvpFuncBitsList bits = ((SvpFuncBitsList_OUT) reply(new SvpFuncBitsList_IN(),
				new SanRmiInputInterface() {
					protected void toByte() {
						// A count of 3, then three key/value pairs: 3→1, 5→0 and 0x101→16384. Key
						// 4 is never written, which the last assertion checks.
						setINT(3);
						setINT(3);
						setINT(1);
						setINT(5);
						setINT(0);
						setINT(0x101);
						setINT(16384);
					}
				})).getDataObject();

		assertTrue(bits.containsKey(3));
		assertEquals(1, bits.get(3).getNValue());
		assertEquals(0, bits.get(5).getNValue());
		assertEquals(16384, bits.get(0x101).getNValue());
		assertFalse(bits.containsKey(4));
	}

	@Test
	public void ldevDetailRequestAndReply() {
		RJSetGettingParamLDEV param = new RJSetGettingParamLDEV();
		param.setBBasic(true);
		param.setBSize(true);
		DKCgetLDEVInfoDetail_IN in = new DKCgetLDEVInfoDetail_IN();
		in.setRJiLDEVIndex(new Robj_interface_RJiLDEVIndex[] { ldev(2, 0xFF), ldev(1, 0x10) });
		in.setGettingParamLDEV(param);
		// An int from the parameter (3 here), a count int of 2, then three bytes per index (0, CU,
		// LDEV) in the order given, e.g. 0, 2, 0xFF for ldev(2, 0xFF).
		assertArrayEquals(new byte[] { 0, 0, 0, 3, 0, 0, 0, 2, 0, 2, (byte) 0xFF, 0, 1, 0x10 },
				m_Manager.toGetDataInput(in).inputPrm[0].byData);

		RJiLDEVInfoDetail3[] details = (RJiLDEVInfoDetail3[]) ((DKCgetLDEVInfoDetail_OUT) reply(in,
				new SanRmiInputInterface() {
					protected void toByte() {
						setINT(2);
						// A flag of 0 describes the internal open volume and 1 the external one.
						detail(2, 0xFF, 0x0001, 0x10000000L, 0);
						detail(1, 0x10, 0x4101, 0x123456789AL, 1);
					}

					// One record: the three index bytes, then ints, three 64-bit sizes, flag bytes
					// and zero padding, in the order the reader consumes them.
					private void detail(int iCU, int iLDEV, int iFB4, long lSize, int iFlag) {
						setUCHAR(0);
						setUCHAR(iCU);
						setUCHAR(iLDEV);
						setINT(0x0F);
						setINT(iFB4);
						setINT(3);
						setINT(7);
						setINT(5);
						setINT64(lSize);
						// The LBA count is the size divided by 512, e.g. 0x123456789A / 512, which
						// getLLDEVLBASize must return.
						setINT64(lSize / 512);
						setINT64(0);
						// These two bytes are 3 and 0 for the internal record and 1 and 3 for the
						// external one; the volume-type, VMA and extent assertions below check
						// them.
						setUCHAR(iFlag == 0 ? 3 : 1);
						setUCHAR(iFlag * 3);
						// Padding; zero bytes keep later fields at their offsets.
						skip(5);
						setINT(iFlag);
						setINT(0);
						setINT(0xFFFF);
						setINT(2);
						setINT(0);
						skip(8);
						setUCHAR(iFlag);
						skip(7);
						setUCHAR(iFlag);
						skip(2);
					}
				})).getLDEVInfoDetail();

		// the callers sort the details to search them by LDEV
		Arrays.sort(details);
		// After the sort, CU 1/LDEV 0x10 comes before CU 2/LDEV 0xFF, the reverse of the reply
		// order.
		RJiLDEVInfoDetail3 ext = details[0];
		assertEquals(0x10, ext.getSLDEV());
		assertEquals(0x4101, ext.getIFB4());
		assertEquals(7, ext.getIVDEV());
		assertEquals(0x123456789AL, ext.getLLDEVSize());
		assertEquals(0x123456789AL / 512, ext.getLLDEVLBASize());
		assertTrue(ext.isMFVolume() && ext.isBVMA() && ext.isBExtent());
		assertEquals(1, ext.getSCLPR());
		assertEquals(2, ext.getSLUPathNumber());
		assertTrue(ext.isBCvsVolume() && ext.isBSlu() && !ext.isBAlu());
		assertTrue(ext.isExternalMFVolume());
		RJiLDEVInfoDetail3 internal = details[1];
		assertEquals(0xFF, internal.getSLDEV());
		assertEquals(0x10000000L, internal.getLLDEVSize());
		assertTrue(internal.isOpenVolume() && !internal.isBVMA());
		assertFalse(internal.isBCvsVolume() || internal.isExternalMFVolume());
	}

	@Test
	public void resourceGroupNames() {
		Robj_interface_RSGgetRsgs_OUT out = (Robj_interface_RSGgetRsgs_OUT) reply(new RSGgetRsgs_IN(),
				new SanRmiInputInterface() {
					protected void toByte() {
						// Group count, then each group: an id int, a 33-byte nickname, an LDEV
						// count with three bytes per LDEV, a VDEV count with two ints per VDEV,
						// and a port count with one USHORT per port.
						setINT(2);
						setINT(0);
						// The name is followed by NUL bytes up to 33.
						setByteArray("meta_resource", 33);
						setINT(1);
						setUCHAR(0);
						setUCHAR(1);
						setUCHAR(0x10);
						setINT(0);
						setINT(1);
						setUSHORT(3);
						// The second group's id, read back as getRsgId 5.
						setINT(5);
						// "資源" in MS932, then the NUL padding of the 33-byte field
						setUCHAR(0x8E);
						setUCHAR(0x91);
						setUCHAR(0x8C);
						setUCHAR(0xB9);
						skip(29);
						// Second group: no LDEVs, one VDEV (1, 2) whose second int is read as
						// getIPG, and no ports.
						setINT(0);
						setINT(1);
						setINT(1);
						setINT(2);
						setINT(0);
					}
				});

		List groups = out.getRsgs();
		assertEquals(2, groups.size());
		RSGgetRsg meta = (RSGgetRsg) groups.get(0);
		assertEquals("meta_resource", meta.getRsg().getNickname());
		// A newly built index is compared, so equality here is by value.
		assertEquals(ldev(1, 0x10), meta.getLdevs().get(0));
		assertEquals(3, ((RJiPortIndex) meta.getPorts().get(0)).getSPort());
		RSGgetRsg grp = (RSGgetRsg) groups.get(1);
		assertEquals("資源", grp.getRsg().getNickname());
		assertEquals(5, grp.getRsg().getRsgId());
		assertEquals(2, ((RJiPGIndex) grp.getVdevs().get(0)).getIPG());
		assertTrue(grp.getLdevs().isEmpty() && grp.getPorts().isEmpty());
	}

	@Test
	public void ldevStatusByIndex() {
		LUNMgetLDEVStatus_IN in = new LUNMgetLDEVStatus_IN(new Robj_interface_RJiLDEVIndex[] { ldev(1, 3), ldev(1, 2) });
		// A count int, then three bytes per index (0, CU, LDEV) in the order given.
		assertArrayEquals(new byte[] { 0, 0, 0, 2, 0, 1, 3, 0, 1, 2 }, m_Manager.toGetDataInput(in).inputPrm[0].byData);

		LUNMgetLDEVStatus[] status = ((LUNMgetLDEVStatus_OUT) reply(in, new SanRmiInputInterface() {
			protected void toByte() {
				setINT(2);
				// Each status is four bytes: 0, CU, LDEV and the status byte.
				setUCHAR(0);
				setUCHAR(1);
				setUCHAR(3);
				setUCHAR(0x80);
				setUCHAR(0);
				setUCHAR(1);
				setUCHAR(2);
				setUCHAR(0x01);
			}
		})).getDataObject();

		// the pool screen sorts the statuses, then finds an LDEV's status as the one equal to its detail
		Arrays.sort(status);
		// The sort puts LDEV 2 first, ahead of LDEV 3.
		assertEquals(2, status[0].getSLDEV());
		assertEquals(0x01, status[0].getByLDEVStatus());
		RJiLDEVInfoDetail3 detail = new RJiLDEVInfoDetail3();
		detail.setLDEVIndex((short) 0, (short) 1, (short) 3);
		// A status equals a detail of another type when the LDEV index matches; only status[1] (CU
		// 1, LDEV 3) does.
		assertTrue(status[1].equals(detail) && !status[0].equals(detail));
		// 0x80 is read back as a signed byte, -128.
		assertEquals((byte) 0x80, status[1].getByLDEVStatus());
	}
}
