/*
 * Always returns a Ticket whose type is the number of TicketTypeNull, with no other fields set.
 */
package com.tencent.videocut.base.network.transfer.collector

import com.tencent.trpcprotocol.weishi.common.appHeader.Ticket
import com.tencent.trpcprotocol.weishi.common.appHeader.TicketType

class TicketCollector : ICollector<Ticket> {
    override fun collect(): Ticket {
        return Ticket.newBuilder().setType(TicketType.TicketTypeNull.number).build()
    }
}
