package unnamed;

/**
 * Payload of the quote card sent in chat by OrderMessageSender and shown by QuoteMessageViewHolder:
 * the order card's number, total, status and id hold the inquiry's title, creation date, status
 * and id.
 */
public class QuoteAttachment extends OrderAttachment {

    public QuoteAttachment(String title, String date, String status, String inquirySheetId) {
        super(title, date, status, inquirySheetId);
    }
}
