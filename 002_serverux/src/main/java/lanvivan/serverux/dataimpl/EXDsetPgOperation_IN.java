package lanvivan.serverux.dataimpl;

import java.util.ArrayList;

/**
 * Operation on virtual parity groups. Layout: INT option (1 = forced), INT sub command, INT count,
 * then per group INT FB4 and INT PG.
 */
public class EXDsetPgOperation_IN extends SanRmiInputInterface {

	protected int mOption;
	protected int mSubCommand;
	protected ArrayList<EXDPGOperation> mPGList = new ArrayList<>();

	public EXDsetPgOperation_IN() {
	}

	public void setOption(int option) {
		mOption = option;
	}

	public void setSubCommand(int subCommand) {
		mSubCommand = subCommand;
	}

	public void setPG(EXDPGOperation pg) {
		mPGList.add(pg);
	}

	public int getSize() {
		return mPGList.size();
	}

	protected void toByte() {
		setINT(mOption);
		setINT(mSubCommand);
		setINT(mPGList.size());
		for (int i = 0; i < mPGList.size(); i++) {
			EXDPGOperation pg = mPGList.get(i);
			setINT(pg.getIFB4());
			setINT(pg.getIPG());
		}
	}
}
