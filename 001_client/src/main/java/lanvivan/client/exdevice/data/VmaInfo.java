/*
 * Wraps a raw VMA record of at least 64 bytes and decodes fields at fixed offsets: guard status,
 * volume and extent flags, retention term and extent capacity. A record is accepted only if it is
 * long enough and its validity bit is set. Every accessor returns a default (zero, false or
 * BigInteger.ZERO) while the object is not valid.
 */
package lanvivan.client.exdevice.data;

import java.math.BigInteger;
import java.nio.ByteBuffer;

public class VmaInfo {
	static int VMA_SIZE = 64;
	static int FMT_EYECAT = 0;
	static int FMT_FMTREV = 8;
	static int FMT_VMACVINFO = 16;
	static int FMT_VMATYPE = 20;
	static int FMT_VOLORG = 24;
	static int FMT_EXTFLG = 25;
	static int FMT_VOLOLGRTM = 28;
	static int FMT_OLGRTMSETDATE = 32;
	static int FMT_EXTCAPACITY = 40;
	static int VMACV_VMAVALID = 0x80000000;
	public static byte VOLOLG_FLG_RSV = 0x08;
	public static byte VOLOLG_FLG_INV = 0x10;
	public static byte VOLOLG_FLG_ZER = 0x20;
	public static byte VOLOLG_FLG_SVOLDIS = 0x40;
	public static byte VOLOLG_ATR_RW = (byte) 0x80;
	public static byte VOLOLG_ATR_RO = (byte) 0x82;
	public static byte VOLOLG_ATR_PRO = (byte) 0x81;
	/**
	 * The OR gives 0x83, so getGuardStatus keeps only bits 0, 1 and 7.
	 */
	static byte VOLOLG_ATR_MASK = (byte) (VOLOLG_ATR_RW | VOLOLG_ATR_RO | VOLOLG_ATR_PRO);
	public static int RTERM_UNLIMITED = -1;
	public static byte EXT_FLG_DEFINED = (byte) 0x80;
	static int EXTCAPACITY_SIZE = 8;

	boolean mflgValid = false;
	ByteBuffer mVma = null;


	public VmaInfo() {
	}

	public VmaInfo( byte[] vma ) {
		this();
		setVma( vma );
	}

	/**
	 * Rejected input clears the valid flag but leaves any earlier buffer in place; accessors then
	 * ignore it.
	 */
	public boolean setVma( byte[] vma ) {
		mflgValid = isValid( vma );
		if ( mflgValid ) {
			mVma = ByteBuffer.wrap( vma );
		}
		return mflgValid;
	}

	public boolean isValid() {
		return mflgValid;
	}

	public byte[] toByteArray(){
		// The wrapped buffer is backed by the caller's array, so the same array comes back; an
		// invalid record yields 64 zero bytes.
		return ( isValid() ) ? mVma.array() :  new byte[VMA_SIZE];
	}

	public byte getGuardStatus() {
		byte status = 0x00;
		if ( isValid() ) status = mVma.get( FMT_VOLORG );
		// For a stored byte 0x92, 0x92 & 0x83 gives 0x82, which equals VOLOLG_ATR_RO.
		return (byte)( status & VOLOLG_ATR_MASK );
	}

	public byte getOriginalGuardStatus() {
		byte status = 0x00;
		if ( isValid() ) status = mVma.get( FMT_VOLORG );
		return status;
	}

	public boolean chkVolFlag( byte flag ) {
		byte status = 0x00;
		if ( isValid() ) status = mVma.get( FMT_VOLORG );
		return ( status & flag ) == flag;
	}

	public int getRetentionTerm() {
		int term = 0;
		if ( isValid() ) term = mVma.getInt( FMT_VOLOLGRTM );
		return term;
	}

	public boolean chkExtentFlag( byte flag ) {
		boolean result = false;
		if ( isValid() ) {
			result = ( mVma.get( FMT_EXTFLG ) & flag ) == flag;
		}
		return result;
	}


	public BigInteger getExtentCapacity() {
		BigInteger capacity = BigInteger.ZERO;
		if ( chkExtentFlag( EXT_FLG_DEFINED ) ) {
			byte [] bytes = new byte[ EXTCAPACITY_SIZE ];
			// This moves the buffer's position before the relative read. The sign argument of 1
			// makes eight 0xFF bytes read as 2^64-1, not -1.
			mVma.position( FMT_EXTCAPACITY );
			mVma.get( bytes );
			capacity = new BigInteger( 1, bytes );
		}
		return capacity;
	}


	public static boolean isValid( byte[] vma ) {
		boolean sizeOk = chkSize( vma );
		// ByteBuffer reads big-endian by default, so the flag is the top bit of the byte at offset
		// 16.
		if ( sizeOk ) sizeOk = ( ByteBuffer.wrap( vma ).getInt( FMT_VMACVINFO ) & VMACV_VMAVALID ) != 0;
		return sizeOk;
	}

	public static boolean chkSize( byte[] vma ) {
		return vma != null && vma.length >= VMA_SIZE;
	}
}
