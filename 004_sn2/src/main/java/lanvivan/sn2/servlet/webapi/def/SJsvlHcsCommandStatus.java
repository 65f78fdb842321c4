/*
 * Command outcomes that an error reply carries as the EchoCommand status. Each string equals its
 * constant's name.
 */
package lanvivan.sn2.servlet.webapi.def;

/**
 * EchoCommandに返すコマンドの実行結果
 */
public enum SJsvlHcsCommandStatus {

    COMPLETED("COMPLETED"),
    CONNECTION_ERROR("CONNECTION_ERROR");

    private String status;

    private SJsvlHcsCommandStatus(String status) {
        this.status = status;
    }

    public String getStatus() {
        return status;
    }
}
