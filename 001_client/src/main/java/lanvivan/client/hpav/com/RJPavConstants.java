/*
 * Constants shared by the PAV screens, extending RJcConst; F_TabLabel is the guidance item used
 * for tab labels.
 */
package lanvivan.client.hpav.com;

import lanvivan.client.com.RJcConst;

/**
 * 概要  :HPAV（統合）に関する共通固定値
 *
 */
public interface RJPavConstants extends RJcConst{
	public static final int DIVIDER_SIZE_PAV = 0;
	public static final String F_TabLabel  = "TabLabel";

}
