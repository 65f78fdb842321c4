/*
 * Turns the raw physical-device fields of a SJmoPdevDetail into display strings and simple yes/no
 * checks. Drive type, status and usage codes are mapped to guidance text through the inherited
 * guidanceHandle. The HDD kind string is split by a regular expression into a type, a rotation or
 * cell letter, and a capacity. The static is... methods compare the device's drive-kind and status
 * codes with the public RMI_VALUE constants and need no instance.
 */
package lanvivan.sn2.controller.com;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import lanvivan.sn2.com.utility.guidance.inf.SJcGuidanceHandleInterface;
import lanvivan.sn2.com.utility.message.inf.SJcMessageHandleInterface;
import lanvivan.sn2.model.SJmoDataChange;
import lanvivan.sn2.model.data.device.SJmoPdevDetail;

public class SJctrPdevUtility extends SJctrStringUtility {
	//rmi_pdev_info_infの定数
	//DriveType(HDD_KIND)
	private static Pattern DRIVE_KIND_PATTERN = Pattern.compile("(..)...-(.)(...)..");
	//HDDStatus
	public static int RMI_VALUE_HDD_STATUS_NORMAL = 0;
	public static int RMI_VALUE_HDD_STATUS_FREE = 12;
	public static int RMI_VALUE_HDD_STATUS_RESERVED =13;
	//DriveKind
	public static int RMI_VALUE_DRIVE_KIND_SPARE = 2;
	public static int RMI_VALUE_DRIVE_KIND_SPARE_RESERVED = 4;
	public static int RMI_VALUE_DRIVE_KIND_FREE = 5;


	/**
	 * Compared with group 2 of the kind pattern only when the type is NF. Any other letter in that
	 * position gives DRIVE_TYPE_RPM_FMC instead.
	 */
	public static String HDD_KIND_FMD = "P";
	public static String DRIVE_TYPE_RPM_FMC = "SSD(FMC)/-";

	public SJctrPdevUtility(SJmoDataChange dc,
			SJcGuidanceHandleInterface ghi,
			SJcMessageHandleInterface mhi){
		super(dc, ghi, mhi);
	}

	/**
	 * Drive types 0 and 1 give "type/rpm", with the rpm expressed in thousands and followed by k.
	 * Type 5 gives only the SSD guidance, and any other type keeps "-". Example: 7200 is not a
	 * multiple of 1000, so it becomes the double 7.2 and then "7.2k". 10000 goes through the
	 * integer branch and becomes "10k" rather than "10.0k".
	 */
	public String getStrDriveTypeRPM(SJmoPdevDetail pdevDetail){
		String strDriveRpm = "-";
		String Drive =  "";
		String rpm =  "";

		if(pdevDetail.getDriveType() == 0){
			Drive = guidanceHandle.getGuidance("SAS");
			rpm = String.valueOf(pdevDetail.getHDDrpm());
			double dHDDRpm = 0;
			int iHDDRpm = 0;

			//RPMが1000で割り切れない場合
			if(pdevDetail.getHDDrpm() % 1000 != 0){
			dHDDRpm = (double)pdevDetail.getHDDrpm() / 1000;
			rpm = dHDDRpm + "k";

			}else{
				iHDDRpm = pdevDetail.getHDDrpm() /1000;
				rpm =  iHDDRpm + "k";
			}
			strDriveRpm = Drive + "/" + rpm;

		}else if(pdevDetail.getDriveType() == 1){
			Drive = guidanceHandle.getGuidance("SATA");
			rpm = String.valueOf(pdevDetail.getHDDrpm());
			double dHDDRpm = 0;
			int iHDDRpm = 0;

			//RPMが1000で割り切れない場合
			if(pdevDetail.getHDDrpm() % 1000 != 0){
			dHDDRpm = (double)pdevDetail.getHDDrpm() / 1000;
			rpm =  dHDDRpm + "k";

			}else{
				iHDDRpm = pdevDetail.getHDDrpm() /1000;
				rpm =  iHDDRpm + "k";
			}
			strDriveRpm = Drive + "/" + rpm;

		}else if(pdevDetail.getDriveType() == 5){
			Drive = guidanceHandle.getGuidance("SSD");
			strDriveRpm = Drive;
		}
		return strDriveRpm;
	}
	/**
	 * ドライブの種類を変換(表示用)
	 */
	public String getStrDriveKind(SJmoPdevDetail pdevDetail){
		return getStrDriveKind(pdevDetail.getHDDKind());
	}
	/**
	 * Returns "-" for null, or when the trimmed string does not match the whole pattern. When
	 * group 2 is M, the fixed MLC text replaces both the type and the rotation parts. Otherwise a
	 * known type is followed by "/" and a rotation for K, J or H. An unknown type or letter just
	 * leaves that part out, so type XX with letter Q gives "/" and then the capacity.
	 */
	public String getStrDriveKind(String hddKind){
		if(hddKind == null){
			return "-";
		}
		Matcher matcher = DRIVE_KIND_PATTERN.matcher(hddKind.trim());
		if(!matcher.matches()){
			return "-";
		}
		String type = matcher.group(1);
		String rpmOrCell = matcher.group(2);
		// Each R becomes a decimal point, and that point is what switches the unit to TB below.
		// For example, "1R2" ends as "1.2TB", while "600" ends as "600GB".
		String capacity = matcher.group(3).replace('R', '.');
		StringBuilder builder = new StringBuilder();

		// MLC
		if(rpmOrCell.equals("M")){
			builder.append("SSD(MLC)/-/");
		} else {
			// 種別
			if(type.equals("DK")){
				builder.append("SAS");
			} else if(type.equals("SL")){
				builder.append("SSD/-");
			} else if(type.equals("NF")){
				if(rpmOrCell.equals(HDD_KIND_FMD)){
					builder.append("SSD(FMD)/-");
				} else {
					//FMCはドライブの種類と回転が"-"
					builder.append(DRIVE_TYPE_RPM_FMC);
				}
			}
			// 回転
			builder.append("/");
			if(rpmOrCell.equals("K")){
				builder.append("15krpm/");
			} else if(rpmOrCell.equals("J")){
				builder.append("10krpm/");
			} else if(rpmOrCell.equals("H")){
				builder.append("7.2krpm/");
			}
		}
		// 容量
		builder.append(capacity);
		builder.append((capacity.contains(".") ? "TB" : "GB"));
		return builder.toString();
	}

	/**
	 * PDEVステータスを変換(表示用)
	 */
	public String getStrHDDStatus(SJmoPdevDetail pdevDetail){
		String strHDDStatus = "-";
		// Codes 0 and 12 share the normal text, and codes 4, 6, 8 and 10 share the copying text.
		// Every code not listed, including negative ones, reaches the unknown branch, so the
		// initial "-" is never returned.
		if(pdevDetail.getHDDStatus() == 0 || pdevDetail.getHDDStatus() == 12){
			strHDDStatus = guidanceHandle.getGuidance("NORMAL_HDDSTATUS");
		}else if(pdevDetail.getHDDStatus() == 1){
			strHDDStatus = guidanceHandle.getGuidance("FAILED_HDDSTATUS");
		}else if(pdevDetail.getHDDStatus() == 2){
			strHDDStatus = guidanceHandle.getGuidance("BLOCKED_HDDSTATUS");
		}else if(pdevDetail.getHDDStatus() == 3){
			strHDDStatus = guidanceHandle.getGuidance("WARNING_HDDSTATUS");
		}else if(pdevDetail.getHDDStatus() == 4 || pdevDetail.getHDDStatus() == 6
				|| pdevDetail.getHDDStatus() == 8 || pdevDetail.getHDDStatus() == 10){
			strHDDStatus = guidanceHandle.getGuidance("COPYING_HDDSTATUS");
		}else if(pdevDetail.getHDDStatus() == 13){
			strHDDStatus = guidanceHandle.getGuidance("RESERVED_HDDSTATUS");
		}else if(pdevDetail.getHDDStatus() == 14){
			strHDDStatus = guidanceHandle.getGuidance("COPY_INCOMPLETE_HDDSTATUS");
		}else{
			strHDDStatus = guidanceHandle.getGuidance("UNKNOWN_HDDSTATUS");
		}
		return strHDDStatus;
	}

	/**
	 * 使用状態を変換(表示用)
	 */
	public String getUsageInfo(SJmoPdevDetail pdevDetail){
		String strUsage = "-";
		// Kinds 1 and 3 both show as data, and kinds 2 and 4 both show as spare, which is the same
		// pair isSpareDriveKind accepts. Any other kind keeps "-".
		if(pdevDetail.getDriveKind() == 1){
			strUsage = guidanceHandle.getGuidance("DATA_DRIVE");
		}else if(pdevDetail.getDriveKind() == 2){
			strUsage = guidanceHandle.getGuidance("SPARE_DRIVE");
		}else if(pdevDetail.getDriveKind() == 3){
			strUsage = guidanceHandle.getGuidance("DATA_DRIVE");
		}else if(pdevDetail.getDriveKind() == 4){
			strUsage = guidanceHandle.getGuidance("SPARE_DRIVE");
		}else if(pdevDetail.getDriveKind() == 5){
			strUsage = guidanceHandle.getGuidance("FREE_DRIVE");
		}

		return strUsage;
	}
	public static boolean isSpareDriveKind(SJmoPdevDetail pdev){
		return pdev.getDriveKind() == RMI_VALUE_DRIVE_KIND_SPARE
				|| pdev.getDriveKind() == RMI_VALUE_DRIVE_KIND_SPARE_RESERVED;
	}
	public static boolean isFreeDriveKind(SJmoPdevDetail pdev){
		return pdev.getDriveKind() == RMI_VALUE_DRIVE_KIND_FREE;
	}

	public static boolean isFreeStatus(SJmoPdevDetail pdev){
		return pdev.getHDDStatus() == RMI_VALUE_HDD_STATUS_FREE;
	}
	public static boolean isNormalStatus(SJmoPdevDetail pdev){
		return pdev.getHDDStatus() == RMI_VALUE_HDD_STATUS_NORMAL;
	}
	public static boolean isReservedStatus(SJmoPdevDetail pdev){
		return pdev.getHDDStatus() == RMI_VALUE_HDD_STATUS_RESERVED;
	}

}
