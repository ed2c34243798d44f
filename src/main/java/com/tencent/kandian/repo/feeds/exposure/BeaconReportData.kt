package com.tencent.kandian.repo.feeds.exposure

/** The report data of one shown article as the Beacon feed report sends it. */
class BeaconReportData : BaseReportData() {
    var layoutType: Int = 0
    var cardType: Int = 0
    var contentType: Int = 0
    var cornerMark: Int = 0
    var userLevel: Int = 0
    var keepUp: Int = 0
    var behaviorType: Int = 0
    var videoReportInfo: String = ""
    var toPUin: String = ""
    var lbsInfo: String = ""
    var url: String = ""
}
