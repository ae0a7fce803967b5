/*
 * Holds a learner's name and head picture address. The fields are filled by deserialisation and
 * read only through the getters; being Serializable, the object can ride in an Intent or Bundle.
 */
package com.melsatia.anhui.lesson.model;

import java.io.Serializable;

/**
 * 学习成员: one learner of an open lesson as the course detail returns it (member_list).
 */
public class MemberModel implements Serializable {
	private String name;
	private String head_pic;

	public String getName() {
		return name;
	}

	public String getHead_pic() {
		return head_pic;
	}
}
