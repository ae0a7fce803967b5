package hzkj.hzkj_data_library.data.model.ekinder.chat

/**
 * Group chat of an organisation: the same calls as ModelHzChatImpl, against the group interfaces the map names.
 */
class ModelHzGroupChatImpl : ModelHzChatImpl()
