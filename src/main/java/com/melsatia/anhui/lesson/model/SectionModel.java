/*
 * Read-only record of one lesson section: no field has a setter, so values are written only by
 * deserialisation that sets fields directly, and callers use the getters. Counts and the duration
 * stay Strings as received, so any arithmetic needs parsing by the caller.
 */
package com.melsatia.anhui.lesson.model;

import java.io.Serializable;

/**
 * 课程小节: one section of an open lesson as the course detail returns it (section_list), carried with its
 * lesson to the player.
 */
public class SectionModel implements Serializable {
	private String section_id;
	private String section_name;
	private String duration;
	private String score_cnt;
	/**
	 * The enrol and free flags are also Strings, not booleans, so callers compare their text.
	 */
	private String whether_enrol;
	private String free;
	private String open_no;
	private String remark;
	private String url;

	public String getSection_id() {
		return section_id;
	}

	public String getSection_name() {
		return section_name;
	}

	public String getDuration() {
		return duration;
	}

	public String getScore_cnt() {
		return score_cnt;
	}

	public String getWhether_enrol() {
		return whether_enrol;
	}

	public String getFree() {
		return free;
	}

	public String getOpen_no() {
		return open_no;
	}

	public String getRemark() {
		return remark;
	}

	public String getUrl() {
		return url;
	}
}
