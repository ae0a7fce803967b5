/*
 * Nested public-field classes mirroring a response shaped as msg, then success, message and obj,
 * where obj describes one section and carries a list of sibling sections. There are no methods;
 * values are read and written directly, and unset ints and doubles default to zero.
 */
package com.melsatia.anhui.lesson.model;

import java.util.List;

public class StarModel {

	public MsgModel msg;

	public static class MsgModel {

		public boolean success;
		public ObjModel obj;
		/**
		 * Typed as Object, so it can hold whatever value type the response supplies.
		 */
		public Object message;

		public static class ObjModel {

			public int open_no;
			public int section_id;
			public String section_name;
			public String whether_score;
			public String size;
			public int duration;
			public String file_path;
			public String hTime;
			public int creator;
			public int seq_no;
			public String status;
			public String url;
			public String remark;
			public int trial;
			public int attach_id;
			public String create_date;
			public int course_id;
			public double score_cnt;
			/**
			 * Each entry repeats most of the enclosing section's fields, apart from whether_score,
			 * size and file_path.
			 */
			public List<SectionListModel> section_list;

			public static class SectionListModel {

				public int open_no;
				public int seq_no;
				public int course_id;
				public int attach_id;
				public int creator;
				public int section_id;
				public String create_date;
				public double score_cnt;
				public String section_name;
				public String hTime;
				public int trial;
				public String status;
				public String remark;
				public String url;
				public int duration;
			}
		}
	}
}
