package stubserver;

import java.time.LocalDate;
import java.util.Arrays;
import java.util.Map;

import stubserver.StubServer.Period;
import stubserver.StubServer.User;

import static stubserver.StubServer.m;
import static stubserver.StubServer.pdf;

/** The tests' own billing: the stub server never makes a client paid, only these helpers do. */
public final class Billing {

    private Billing() {
    }

    /** Marks the client paid and subscribes it to its chosen services for a month. */
    public static void setPaid(StubServer server, String userid) {
        synchronized (server) {
            User u = server.user(userid);
            LocalDate today = LocalDate.now();
            u.paid = true;
            for (String s : u.services) u.paidServices.add(new Period(s, today, today.plusMonths(1)));
        }
    }

    /** Records an invoice (as a payment would) and generates its PDF. */
    public static void addInvoice(StubServer server, String userid, String invoiceNo, String amount) {
        synchronized (server) {
            User u = server.user(userid);
            String services = String.join(",", u.services), date = LocalDate.now().toString();
            String pdf = server.keep("invoice_" + invoiceNo + ".pdf", pdf(Arrays.asList("Tax Invoice " + invoiceNo, "",
                    "Date: " + date, "Client: " + u.name + " (client id " + u.id + ")", "Mobile: " + u.mobile,
                    "Services: " + services, "Amount: Rs. " + amount, "", "Research services only. Thank you.")));
            Map<String, Object> inv = m("id", invoiceNo, "total_amt", amount, "services", services, "remind_date", date);
            inv.put("file", pdf);
            u.invoices.add(inv);
        }
    }
}
