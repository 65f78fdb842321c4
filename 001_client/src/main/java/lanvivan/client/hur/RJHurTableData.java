package lanvivan.client.hur;

/**
 * Row data of the option tab's tables: the row's value (a controller ID) and its colour code
 * (0 black, 1 blue: a preset is pending on it).
 */
public class RJHurTableData implements RJHurMacro {

	private int intValue;
	private int color;

	public RJHurTableData(int value){
		intValue = value;
		color = 0;
	}

	public int getIntValue(){
		return intValue;
	}

	public void toBlack(){
		color = 0;
	}

	public void toBlue(){
		color = 1;
	}

	public int getColor(){
		return color;
	}
}
