/*
 * Groups weight and body-composition readings for one uid and renders them as a JSON-like object.
 * The nested RequestWeightInfo produces the text for each reading.
 */
package com.brirenia.common.net.request;

import java.util.Arrays;

public class RequestWeightBean {
	/**
	 * uid starts at -2 until a caller sets it.
	 */
	public int uid = -2;
	public RequestWeightInfo[] data;

	/**
	 * Array elements are joined with ", " inside brackets, as in {"uid":7,"data":[{...}, {...}]},
	 * and a null array gives "data":null.
	 */
	@Override public String toString() {
		final StringBuilder sb = new StringBuilder("{");
		sb.append("\"uid\":")
		  .append(uid);
		sb.append(",\"data\":")
		  .append(Arrays.toString(data));
		sb.append('}');
		return sb.toString();
	}

	public static final class RequestWeightInfo {
		public double basal_metabolism;
		public double bmi;
		public double bone;
		public double ffm;
		public float weight;
		public double muscle;
		public double pbf;
		public double protein;
		public double water;
		public double resistivity;
		public long date;
		public String wid;

		@Override public String toString() {
			// Every measure is written as a bare number in Java's default format, so weight 70.5f
			// prints 70.5 and a bmi of 1.0E7 would print in exponent form. Only wid is quoted.
			final StringBuilder sb = new StringBuilder("{");
			sb.append("\"weight\":")
			  .append(weight);
			sb.append(",\"date\":")
			  .append(date);
			sb.append(",\"wid\":\"")
			  .append(wid).append('\"');
			sb.append(",\"bmi\":")
			  .append(bmi);
			sb.append(",\"resistivity\":")
			  .append(resistivity);
			sb.append(",\"pbf\":")
			  .append(pbf);
			sb.append(",\"muscle\":")
			  .append(muscle);
			sb.append(",\"basal_metabolism\":")
			  .append(basal_metabolism);
			sb.append(",\"ffm\":")
			  .append(ffm);
			sb.append(",\"water\":")
			  .append(water);
			sb.append(",\"bone\":")
			  .append(bone);
			sb.append(",\"protein\":")
			  .append(protein);
			sb.append('}');
			return sb.toString();
		}
	}
}
