/*
 * Holds a from and to date plus an interval as a value object. Dates are copied on the way in and
 * on the way out, so a caller cannot change a stored pair through a Date it holds. The interval
 * stays -1 unless the three-argument constructor sets it.
 */
package lanvivan.client.monitor.com;

import java.io.Serializable;
import java.util.Date;

/**
 * <p>このデータオブジェクトは、インターバルタイムスパンを格納し、情報の受け渡しを行うためのメッセージクラスです。
 * このクラスはunmodifiableクラスとして定義します。
 */
public class RJHihTimePair implements Serializable, Cloneable {

	private Date fromTime = null;
	private Date toTime = null;
	private int intervalTime = -1;

	// コンストラクタ
	public RJHihTimePair() {
		this(null, null);
	}

	public RJHihTimePair(Date fromTime, Date toTime) {
		this.fromTime = (fromTime != null ? (Date) fromTime.clone() : null);
		this.toTime = (toTime != null ? (Date) toTime.clone() : null);
	}

	public RJHihTimePair(Date fromTime, Date toTime, int intervalTime) {
		this.fromTime = (fromTime != null ? (Date) fromTime.clone() : null);
		this.toTime = (toTime != null ? (Date) toTime.clone() : null);
		this.intervalTime = intervalTime;
	}

	// ゲッター
	/**
	 * 期間（開始）を返します。
	 */
	public Date getFromTime() {
		return (fromTime != null ? (Date) fromTime.clone() : null);
	}

	/**
	 * 期間（終了）を返します。
	 */
	public Date getToTime() {
		return (toTime != null ? (Date) toTime.clone() : null);
	}

	/**
	 * 間隔の時間を返します。
	 */
	public int getIntervalTime() {
		return intervalTime;
	}

	// その他

	public Object clone() {
		return new RJHihTimePair(fromTime, toTime, intervalTime);
	}

	/**
	 * Equality and hash use only the two dates, not the interval, so pairs that differ only in
	 * interval are equal.
	 */
	public boolean equals(Object anObject) {
		boolean bl = false;

		RJHihTimePair p = (RJHihTimePair) anObject;

		if (p != null && fromTime.equals(p.getFromTime()) && toTime.equals(p.getToTime())) {
			bl = true;
		}

		return bl;
	}

	public int hashCode() {
		return fromTime.hashCode() + toTime.hashCode();
	}

	public String toString() {
		// String.valueOf prints a missing date as null.
		return String.valueOf(fromTime) + " === " + String.valueOf(toTime);
	}
}
