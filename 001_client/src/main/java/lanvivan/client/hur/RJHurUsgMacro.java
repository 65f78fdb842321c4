package lanvivan.client.hur;

import lanvivan.client.horc.RJUsgMacro;

/**
 * Items of the journal copy usage monitor.
 */
public interface RJHurUsgMacro {

	/**
	 * One entry per item (the order of the item titles and of RJHurUsgItemData.getLogData):
	 * { value kind (RJUsgMacro.ITEM_*), attribute }. Attribute 0: every data source, 3: not for a
	 * device, 4: journal groups only.
	 */
	public static final int[][] ItemKind = {
		{ RJUsgMacro.ITEM_COUNT, 0 },	// read records
		{ RJUsgMacro.ITEM_PCENT, 0 },	// read hit
		{ RJUsgMacro.ITEM_COUNT, 0 },	// write records
		{ RJUsgMacro.ITEM_PCENT, 0 },	// write hit
		{ RJUsgMacro.ITEM_TRANS, 0 },	// read transfer
		{ RJUsgMacro.ITEM_TRANS, 0 },	// write transfer
		{ RJUsgMacro.ITEM_PCENT, 0 },	// initial copy hit
		{ RJUsgMacro.ITEM_TRANS, 0 },	// initial copy transfer
		{ RJUsgMacro.ITEM_COUNT, 3 },	// M-JNL async RIO
		{ RJUsgMacro.ITEM_COUNT, 3 },	// M-JNL async journals
		{ RJUsgMacro.ITEM_TRANS, 3 },	// M-JNL async transfer
		{ RJUsgMacro.ITEM_TIMEX, 3 },	// M-JNL async response
		{ RJUsgMacro.ITEM_COUNT, 3 },	// R-JNL async RIO
		{ RJUsgMacro.ITEM_COUNT, 3 },	// R-JNL async journals
		{ RJUsgMacro.ITEM_TRANS, 3 },	// R-JNL async transfer
		{ RJUsgMacro.ITEM_TIMEX, 3 },	// R-JNL async response
		{ RJUsgMacro.ITEM_PCENT, 4 },	// M-JNL data used
		{ RJUsgMacro.ITEM_PCENT, 4 },	// M-JNL meta data used
		{ RJUsgMacro.ITEM_PCENT, 4 },	// M-JNL JNCB used
		{ RJUsgMacro.ITEM_PCENT, 4 },	// R-JNL data used
		{ RJUsgMacro.ITEM_PCENT, 4 },	// R-JNL meta data used
		{ RJUsgMacro.ITEM_PCENT, 4 },	// R-JNL JNCB used
	};

	/** chart data source: a journal group (0 system, 1 LU, 2 LDEV as RJUsgMacro.DATA_*) */
	public static final int DATA_JNLG = 3;
}
