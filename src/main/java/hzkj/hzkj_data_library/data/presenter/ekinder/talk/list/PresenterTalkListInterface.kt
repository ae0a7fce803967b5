/*
 * Contract for refreshing the talk list, optionally with a page size, or loading a given page.
 */
package hzkj.hzkj_data_library.data.presenter.ekinder.talk.list

interface PresenterTalkListInterface
{
    fun _get_talk_list_refresh() ;
    fun _get_talk_list_refresh(_page_size : Int);
    fun _get_talk_list_load(_page:Int) ;
}
