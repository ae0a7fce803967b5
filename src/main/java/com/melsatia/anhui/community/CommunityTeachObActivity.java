/*
 * Reuses the expert guidance list unchanged, replacing only the toolbar title and the request
 * path; paging, parsing and row taps come from the parent.
 */
package com.melsatia.anhui.community;

/**
 * 教学观摩: the teaching observations of a group activity ("act_id"), listed as the expert guidance is.
 */
public class CommunityTeachObActivity extends CommunityExpertGuideActivity {

    @Override
    protected String title() {
        return "教学观摩";
    }

    @Override
    protected String path() {
        return "/api/discuss/selectTeachObservePage";
    }
}
