package lanvivan.client.com;

public class RJComByte {
	/*--------------------------------------------------------------------------*/
	/*	変数																	*/
	/*--------------------------------------------------------------------------*/
	/**	1バイトデータ	*/
	byte data;

	/*--------------------------------------------------------------------------*/
	/*	コンストラクタ															*/
	/*--------------------------------------------------------------------------*/
	public RJComByte() {
		data = 0;
	}

	public RJComByte(int data) {
		// Only the low 8 bits are kept, so 255 is stored and returned by get() as -1.
		this.data = (byte)data;
	}


	/*--------------------------------------------------------------------------*/
	/*	公開メソッド															*/
	/*--------------------------------------------------------------------------*/
	/**
	 * 内部データ取得
	 *
	 * @return	内部データ(符号付き -128-127)
	 *
	 */
	public int get() {
		return data;
	}
	/**
	 * 内部データ設定
	 *
	 * @param value :(0-255)
	 *
	 */
	public void set(int value) {
		data = (byte)value;
	}

	/**
	 * 内部データ 16進数上位アドレス 0文字設定
	 *
	 * @param value :(0-15)
	 *
	 */
	public void setHi(int value) {
		// The low nibble is kept and the high nibble replaced. For example, 0x05 with setHi(3)
		// becomes 0x35.
		data = (byte)((data&0xf)+(value*16));
	}
	/**
	 * 内部データ 16進数上位アドレス 1文字取得
	 *
	 * @return	内部データ 16進数上位アドレス 1文字 (0-15)
	 *
	 */
	public int getHi() {
		return (data&0xff)/16;
	}
	/**
	 * 内部データ 16進数下位アドレス 0文字設定
	 *
	 * @param value :(0-15)
	 *
	 */
	public void setLow(int value) {
		// The high nibble is kept. A value above 15 spills into the high nibble, so it must stay
		// within 0-15.
		data = (byte)((data&0xf0)+value);
	}
	/**
	 * 内部データ 16進数下位アドレス 1文字取得
	 *
	 * @return	内部データ 16進数下位アドレス 1文字 (0-15)
	 *
	 */
	public int getLow() {
		// Masking always yields 0-15, even for negative data.
		return data&0xf;
	}
}
