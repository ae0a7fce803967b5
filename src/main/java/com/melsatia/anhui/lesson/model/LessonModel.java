/*
 * Plain serializable data holder for one course record, with every scalar value, including counts,
 * scores and dates, kept as a String exactly as it was set. Three list properties link the record
 * to its members, its sections and other recommended records of the same type. The list getters
 * create and keep an empty list when none was set, so callers can read or add to them without
 * checking for null. The theme name getter likewise returns an empty string instead of null, while
 * every other getter returns whatever was last set, null included.
 */
package com.melsatia.anhui.lesson.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Implements Serializable, so serializing an instance also serializes the three lists, and every
 * element placed in them must be serializable as well.
 */
public class LessonModel implements Serializable{

	private String course_id;

	private String open_no;

	private String course_name;

	/**
	 * Counts like this one are held as text, so a caller must parse them before doing arithmetic,
	 * and nothing here checks that they are numeric.
	 */
	private String learner_cnt;

	private String theme_name;

	private String theme_id;

	private String tec_remark;

	private String course_pic;

	private String total_score;

	private String pub_date;

	private String teacher;

	private String recent_section_name;

	private String first_section_name;

	/**
	 * Kept apart from section_count and from the size of section_list; no method keeps these three
	 * in step.
	 */
	private String sect_cnt;

	private String publisher;

	private String finish_cnt;

	private String remark;

	private String score_cnt;

	private String theme_class;

	private String whether_enrol;

	private String del_date;

	private String recent_section_url;

	private String deleter;

	/**
	 * Stays null until set or first read through its getter.
	 */
	private List<MemberModel> member_list;

	private String creator;

	private String first_section_url;

	private String status;

	private String section_count;

	private String create_date;

	private List<SectionModel> section_list;

	/**
	 * Holds records of this same class, so a record can nest recommendations, each of which can
	 * nest its own list.
	 */
	private List<LessonModel> recmd_list;

	public String getOpen_no() {
		return open_no;
	}

	public void setOpen_no(String open_no) {
		this.open_no = open_no;
	}

	public String getRecent_section_name() {
		return recent_section_name;
	}

	public void setRecent_section_name(String recent_section_name) {
		this.recent_section_name = recent_section_name;
	}

	public String getRecent_section_url() {
		return recent_section_url;
	}

	public void setRecent_section_url(String recent_section_url) {
		this.recent_section_url = recent_section_url;
	}

	/**
	 * Never returns null: if no list was set, a new empty ArrayList is stored in the field and
	 * returned, so items added to the returned list stay on this model.
	 */
	public List<MemberModel> getMember_list() {
		if (member_list == null){
			member_list=new ArrayList<>();
		}
		return member_list;
	}

	/**
	 * Passing null is allowed; the next getter call then replaces it with a fresh empty list.
	 */
	public void setMember_list(List<MemberModel> member_list) {
		this.member_list = member_list;
	}

	/**
	 * Same lazy creation as the member list: the first read of an unset field stores and returns
	 * one empty list, and later reads return that same list.
	 */
	public List<SectionModel> getSection_list() {
		if (section_list == null){
			section_list=new ArrayList<>();
		}
		return section_list;
	}

	public void setSection_list(List<SectionModel> section_list) {
		this.section_list = section_list;
	}

	public String getWhether_enrol() {
		return whether_enrol;
	}

	public void setWhether_enrol(String whether_enrol) {
		this.whether_enrol = whether_enrol;
	}

	/**
	 * Same lazy creation as the other list getters, so a record with no recommendations yields an
	 * empty list rather than null.
	 */
	public List<LessonModel> getRecmd_list() {
		if (recmd_list == null){
			recmd_list=new ArrayList<>();
		}
		return recmd_list;
	}

	public void setRecmd_list(List<LessonModel> recmd_list) {
		this.recmd_list = recmd_list;
	}

	public String getSection_count() {
		return section_count;
	}

	public void setSection_count(String section_count) {
		this.section_count = section_count;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getPub_date() {
		return pub_date;
	}

	public void setPub_date(String pub_date) {
		this.pub_date = pub_date;
	}

	public String getSect_cnt() {
		return sect_cnt;
	}

	public void setSect_cnt(String sect_cnt) {
		this.sect_cnt = sect_cnt;
	}

	public String getTotal_score() {
		return total_score;
	}

	public void setTotal_score(String total_score) {
		this.total_score = total_score;
	}

	public String getFirst_section_name() {
		return first_section_name;
	}

	public void setFirst_section_name(String first_section_name) {
		this.first_section_name = first_section_name;
	}

	public String getCourse_name() {
		return course_name;
	}

	public void setCourse_name(String course_name) {
		this.course_name = course_name;
	}

	public String getLearner_cnt() {
		return learner_cnt;
	}

	public void setLearner_cnt(String learner_cnt) {
		this.learner_cnt = learner_cnt;
	}

	public String getDel_date() {
		return del_date;
	}

	public void setDel_date(String del_date) {
		this.del_date = del_date;
	}

	public String getTheme_name() {
		// The only scalar getter with a default: an unset or null theme name reads as "", so it
		// can be shown or concatenated directly.
		return theme_name==null?"":theme_name;
	}

	public void setTheme_name(String theme_name) {
		this.theme_name = theme_name;
	}

	public String getPublisher() {
		return publisher;
	}

	public void setPublisher(String publisher) {
		this.publisher = publisher;
	}

	public String getCreator() {
		return creator;
	}

	public void setCreator(String creator) {
		this.creator = creator;
	}

	public String getTheme_id() {
		return theme_id;
	}

	public void setTheme_id(String theme_id) {
		this.theme_id = theme_id;
	}

	public String getDeleter() {
		return deleter;
	}

	public void setDeleter(String deleter) {
		this.deleter = deleter;
	}

	public String getTec_remark() {
		return tec_remark;
	}

	public void setTec_remark(String tec_remark) {
		this.tec_remark = tec_remark;
	}

	public String getFirst_section_url() {
		return first_section_url;
	}

	public void setFirst_section_url(String first_section_url) {
		this.first_section_url = first_section_url;
	}

	public String getCreate_date() {
		return create_date;
	}

	public void setCreate_date(String create_date) {
		this.create_date = create_date;
	}

	public String getCourse_pic() {
		return course_pic;
	}

	public void setCourse_pic(String course_pic) {
		this.course_pic = course_pic;
	}

	public String getTheme_class() {
		return theme_class;
	}

	public void setTheme_class(String theme_class) {
		this.theme_class = theme_class;
	}

	public String getCourse_id() {
		return course_id;
	}

	public void setCourse_id(String course_id) {
		this.course_id = course_id;
	}

	public String getTeacher() {
		return teacher;
	}

	public void setTeacher(String teacher) {
		this.teacher = teacher;
	}

	public String getScore_cnt() {
		return score_cnt;
	}

	public void setScore_cnt(String score_cnt) {
		this.score_cnt = score_cnt;
	}

	public String getFinish_cnt() {
		return finish_cnt;
	}

	public void setFinish_cnt(String finish_cnt) {
		this.finish_cnt = finish_cnt;
	}

}
