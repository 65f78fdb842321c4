/*
 * Validation helpers that each return true or false. Three text fields are limited to 255
 * characters, a fibre address must exactly match one entry of a fixed list, one device triple is
 * rejected, and a device list is checked to cover every host. No state is kept, so one instance
 * can serve any number of checks. Callers must pass non-null values, since a null String throws
 * NullPointerException at length or equals.
 */
package lanvivan.client.data;

import java.util.ArrayList;


/******************************************************************************
 * 詳細　：入力チェックメイン<br>
 *****************************************************************************/
public class RJDataCheck {

    //ニックネーム
    boolean CheckNicname(String nickname){

        // The limit is inclusive: 255 characters pass and 256 fail. length counts UTF-16 units, so
        // a character outside the basic plane counts as two.
        boolean ret = true;

        //文字数
        if(nickname.length() > 255){
            ret = false;

        }

        return ret;
    }

    //連絡先
    boolean CheckContact(String contact){

        // Same inclusive 255-unit limit as CheckNicname.
        boolean ret = true;

        //文字数
        if(contact.length() > 255){

            ret = false;

        }

        return ret;
    }

    //置場所
    boolean CheckLocation(String location){

        // Same inclusive 255-unit limit again.
        boolean ret = true;

        //文字数
        if(location.length() > 255){

            ret = false;

        }

        return ret;
    }

    //FibreAddress
    boolean CheckFibreAddress(String str){

        // Each value appears twice, once with a number in parentheses and once bare, so both
        // spellings pass. The match uses equals, so it is exact and case-sensitive, and
        // surrounding spaces or lower-case letters fail.
        final String[] SELAL = {
            "EF(0)",
            "E8(1)",
            "E4(2)",
            "E2(3)",
            "E1(4)",
            "E0(5)",
            "DC(6)",
            "DA(7)",
            "D9(8)",
            "D6(9)",
            "D5(10)",
            "D4(11)",
            "D3(12)",
            "D2(13)",
            "D1(14)",
            "CE(15)",
            "CD(16)",
            "CC(17)",
            "CB(18)",
            "CA(19)",
            "C9(20)",
            "C7(21)",
            "C6(22)",
            "C5(23)",
            "C3(24)",
            "BC(25)",
            "BA(26)",
            "B9(27)",
            "B6(28)",
            "B5(29)",
            "B4(30)",
            "B3(31)",
            "B2(32)",
            "B1(33)",
            "AE(34)",
            "AD(35)",
            "AC(36)",
            "AB(37)",
            "AA(38)",
            "A9(39)",
            "A7(40)",
            "A6(41)",
            "A5(42)",
            "A3(43)",
            "9F(44)",
            "9E(45)",
            "9D(46)",
            "9B(47)",
            "98(48)",
            "97(49)",
            "90(50)",
            "8F(51)",
            "88(52)",
            "84(53)",
            "82(54)",
            "81(55)",
            "80(56)",
            "7C(57)",
            "7A(58)",
            "79(59)",
            "76(60)",
            "75(61)",
            "74(62)",
            "73(63)",
            "72(64)",
            "71(65)",
            "6E(66)",
            "6D(67)",
            "6C(68)",
            "6B(69)",
            "6A(70)",
            "69(71)",
            "67(72)",
            "66(73)",
            "65(74)",
            "63(75)",
            "5C(76)",
            "5A(77)",
            "59(78)",
            "56(79)",
            "55(80)",
            "54(81)",
            "53(82)",
            "52(83)",
            "51(84)",
            "4E(85)",
            "4D(86)",
            "4C(87)",
            "4B(88)",
            "4A(89)",
            "49(90)",
            "47(91)",
            "46(92)",
            "45(93)",
            "43(94)",
            "3C(95)",
            "3A(96)",
            "39(97)",
            "36(98)",
            "35(99)",
            "34(100)",
            "33(101)",
            "32(102)",
            "31(103)",
            "2E(104)",
            "2D(105)",
            "2C(106)",
            "2B(107)",
            "2A(108)",
            "29(109)",
            "27(110)",
            "26(111)",
            "25(112)",
            "23(113)",
            "1F(114)",
            "1E(115)",
            "1D(116)",
            "1B(117)",
            "18(118)",
            "17(119)",
            "10(120)",
            "0F(121)",
            "08(122)",
            "04(123)",
            "02(124)",
            "01(125)",
            "EF",
            "E8",
            "E4",
            "E2",
            "E1",
            "E0",
            "DC",
            "DA",
            "D9",
            "D6",
            "D5",
            "D4",
            "D3",
            "D2",
            "D1",
            "CE",
            "CD",
            "CC",
            "CB",
            "CA",
            "C9",
            "C7",
            "C6",
            "C5",
            "C3",
            "BC",
            "BA",
            "B9",
            "B6",
            "B5",
            "B4",
            "B3",
            "B2",
            "B1",
            "AE",
            "AD",
            "AC",
            "AB",
            "AA",
            "A9",
            "A7",
            "A6",
            "A5",
            "A3",
            "9F",
            "9E",
            "9D",
            "9B",
            "98",
            "97",
            "90",
            "8F",
            "88",
            "84",
            "82",
            "81",
            "80",
            "7C",
            "7A",
            "79",
            "76",
            "75",
            "74",
            "73",
            "72",
            "71",
            "6E",
            "6D",
            "6C",
            "6B",
            "6A",
            "69",
            "67",
            "66",
            "65",
            "63",
            "5C",
            "5A",
            "59",
            "56",
            "55",
            "54",
            "53",
            "52",
            "51",
            "4E",
            "4D",
            "4C",
            "4B",
            "4A",
            "49",
            "47",
            "46",
            "45",
            "43",
            "3C",
            "3A",
            "39",
            "36",
            "35",
            "34",
            "33",
            "32",
            "31",
            "2E",
            "2D",
            "2C",
            "2B",
            "2A",
            "29",
            "27",
            "26",
            "25",
            "23",
            "1F",
            "1E",
            "1D",
            "1B",
            "18",
            "17",
            "10",
            "0F",
            "08",
            "04",
            "02",
            "01"
        };

        // 一致する値の有無
        boolean find = false;
        // The loop runs while loop is 1. It stops at the first match with find true, or once i
        // passes the end with find false. For example, "EF(0)" matches at index 0, while "ef"
        // reaches the end and returns false.
        int i = 0; //loop count
        for(int loop=1;loop==1;){
            if(i >= SELAL.length){
                //該当確認なし
                loop=0;
                find = false;
            }else{
                //該当確認
                if(str.equals(SELAL[i])){
                    find = true;
                    loop=0;
                }
            }
            i++;
        }
        return find;
    }

    // CULデバイスのCHID(Device Code) のサポートデバイス判定
    boolean CheckCULDEV1006(int devType, int devCode, int devSubCode){

        // Only the exact triple of type 3, code 255 and sub code 0 is rejected. Any other triple,
        // including type 3 and code 255 with a nonzero sub code, returns true.
        boolean ret = true;
        if(devType == 3 && devCode == 255 && devSubCode == 0){
            ret = false;
        }
        return ret;
    }
    // 全ホストに対応するデバイスが登録済みか判定
    public boolean CheckCULDEV1014(ArrayList alServerVersion, ArrayList alCUL_DEV){

        // Returns true only when every host finds a device with the same type and code somewhere
        // in alCUL_DEV. A host count of 0 checks nothing and returns true.
        boolean ret = true;

        // alServerVersion holds the host count at index 0 and a list at index 1. Host si reads the
        // list at position si*2+1 in that list, taking its type and code from elements 0 and 1;
        // the even positions are not read. With 2 hosts, positions 1 and 3 are checked.
        int host_num = ((Integer)alServerVersion.get(0)).intValue(); // ホスト数

        // ループ＆ブレークフラグ
        int loop = 1; //1:ON,0:OFF
        // デバイス検索の継続フラグ（0:一致あり）
        int devLoop = 1;

        ArrayList sub = (ArrayList)alServerVersion.get(1);

        // check for host object
        for(int si = 0; loop == 1 && host_num > si; si++){
            int listLoop = 1;
            ArrayList preArrayList = (ArrayList)sub.get(si * 2 + 1);
            int deviceType = ((Integer)preArrayList.get(0)).intValue();
            int deviceCode = ((Integer)preArrayList.get(1)).intValue();

            for(int i = 0; listLoop == 1 && alCUL_DEV.size() > i; i++){
                ArrayList genericArrayList = (ArrayList)alCUL_DEV.get(i);
                // devLoop is reset for each list and set to 0 only on a match, so after the inner
                // loops it is 0 exactly when this host was found. When alCUL_DEV is empty, the
                // inner loop never runs and the first host fails with devLoop still 1.
                devLoop = 1;
                // 1デバイスあたり11項目
                int devNum = genericArrayList.size() / 11;
                // Each list holds 11 items per device, with the type at offset 3 and the code at
                // offset 4. Integer division drops a partial device: 23 items give 2 devices, read
                // at items 3, 4, 14 and 15, and the last item is ignored.
                for(int d = 0; devLoop == 1 && devNum > d; d++){
                    int base = d * 11;
                    int devType = ((Integer)genericArrayList.get(base + 3)).intValue();
                    int devCode = ((Integer)genericArrayList.get(base + 4)).intValue();
                    if(deviceType == devType && deviceCode == devCode){
                        listLoop = 0;
                        devLoop = 0;
                    }
                }
            }

            // 一致するデバイスが無い場合
            if(devLoop != 0){
                // The first host without a match ends the outer loop, so later hosts are not
                // checked.
                ret = false;
                loop = 0;
            }
        }

        return ret;
    }
}
