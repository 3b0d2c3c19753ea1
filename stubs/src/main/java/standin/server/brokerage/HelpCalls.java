// Stand-in for the brokerage's server (which can't be had): the help calls (categories, a
// category's FAQs, one FAQ).
package standin.server.brokerage;

import java.util.Map;

import standin.server.VrpcCall;
import standin.server.VrpcReply;

/** The categories listed are the visible ones; an FAQ is found by its code in any category. */
final class HelpCalls
{
	private final Desk m_desk;

	HelpCalls(Desk desk)
	{
		m_desk = desk;
	}

	private static void categoryRow(HelpCategory category, Map<String, String> row)
	{
		row.put("Code", category.m_code);
		row.put("Title", category.m_title);
		row.put("IsHidden", Wire.bool(category.m_hidden));
		row.put("FaqList", "HelpFaqList");
	}

	private static void faqRow(HelpFaq faq, Map<String, String> row)
	{
		row.put("FaqCode", faq.m_code);
		row.put("FaqTitle", faq.m_title);
		row.put("FaqBody", faq.m_body);
		row.put("HasMinimunContent", Wire.bool(false));
	}

	void getHelpCategoryRoot(VrpcCall call, VrpcReply reply)
	{
		Wire.envelope(reply, "GetHelpCategoryRoot").put("Category", "HelpCategoryList");
		reply.add("HelpCategoryList").put("HelpCategory", "HelpCategory");
		for (HelpCategory category : m_desk.m_help)
		{
			if (!category.m_hidden)
			{
				categoryRow(category, Wire.keyed(reply.add("HelpCategory"), 100));
			}
		}
	}

	void getHelpCategoryList(VrpcCall call, VrpcReply reply)
	{
		String code = Wire.text(call, "GetHelpCategoryListRequestPackage", "CategoryCode");
		HelpCategory found = null;
		for (HelpCategory category : m_desk.m_help)
		{
			if (category.m_code.equals(code) && !category.m_hidden)
			{
				found = category;
			}
		}
		if (found == null)
		{
			Wire.faultWithoutText(reply);
			return;
		}
		Wire.envelope(reply, "GetHelpCategoryList").put("CategoryList", "HelpCategoryList");
		reply.add("HelpCategoryList").put("HelpCategory", "HelpCategory");
		categoryRow(found, reply.add("HelpCategory"));
		reply.add("HelpFaqList").put("Faq", "HelpFaq");
		for (HelpFaq faq : found.m_faqs)
		{
			faqRow(faq, Wire.keyed(reply.add("HelpFaq"), 100));
		}
	}

	void getHelpFaqByFaqId(VrpcCall call, VrpcReply reply)
	{
		String code = Wire.text(call, "GetHelpFaqByFaqIdRequestPackage", "FaqId");
		Map<String, String> pkg = Wire.envelope(reply, "GetHelpFaqByFaqId");
		for (HelpCategory category : m_desk.m_help)
		{
			for (HelpFaq faq : category.m_faqs)
			{
				if (faq.m_code.equals(code))
				{
					pkg.put("Faq", "HelpFaq");
					faqRow(faq, reply.add("HelpFaq", pkg));
				}
			}
		}
	}
}
