package app.permission.request

typealias DialogRequestInfo = requestinfo.DialogRequestInfo
