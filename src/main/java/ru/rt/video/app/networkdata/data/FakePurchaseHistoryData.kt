/*
 * Holds one fixed JSON document that describes a purchase history: a total count, then an array of
 * purchase entries. Each entry carries a ticket id, a content type and id, a timestamp, an amount,
 * a currency, a description and a nested payment method block. The object has no public members,
 * so the text can only be reached from inside it. Kotlin builds the object once, on first access,
 * and the text never changes after that. Because the payload is plain text, nothing checks that it
 * is well-formed JSON, or that its field names fit any model, until a parser reads it.
 */
package ru.rt.video.app.networkdata.data

/**
 * The payload keeps several rules that edits must preserve. "total_items" is 20, and the array
 * holds exactly 20 entries. Their descriptions end in a running number from 10 to 29, so adding or
 * removing an entry means updating the count too. Every entry shares the same ticket_id,
 * content_type, currency and payment_method block, so only content_id, timestamp, amount and
 * description tell entries apart. Each content_id is distinct, so it is the only field that
 * identifies an entry on its own.
 */
object FakePurchaseHistoryData {

    /**
     * A raw triple-quoted string, so the inner double quotes and the Cyrillic text need no
     * escaping. The leading newline and the indentation before the closing quotes are kept,
     * because neither trimIndent nor trimMargin is applied; JSON parsing skips whitespace outside
     * tokens, so this does not matter. Raw strings still expand templates, so a literal dollar
     * sign followed by a name or brace would have to be written as ${'$'}. Timestamps rise from
     * one entry to the next, except the last: 1502912301 is lower than the 1502912501 before it.
     * Sorting by timestamp therefore gives a different order than the array order. Amounts are
     * JSON integers with no fractional part, for example 49860 in the first entry.
     */
    private val fakePurchasesResponse = """
{
  "total_items": 20,
  "items": [

  {
    "ticket_id": "248b7d1e-abb7-4e7e-894a-d19d1e6dd34a",
    "content_type": "media_item",
    "content_id": 58205,
    "timestamp": 1501012301,
    "amount": 49860,
    "currency": "RUB",
    "description": "nisi incididunt elit laboris in 10",
    "payment_method": {
        "name": "any_card",
        "number": "",
        "description": "Оплата произвольной банковской картой"
      }
  },
  {
    "ticket_id": "248b7d1e-abb7-4e7e-894a-d19d1e6dd34a",
    "content_type": "media_item",
    "content_id": 52986,
    "timestamp": 1501012303,
    "amount": 33582,
    "currency": "RUB",
    "description": "nisi proident tempor nulla culpa 11",
    "payment_method": {
        "name": "any_card",
        "number": "",
        "description": "Оплата произвольной банковской картой"
      }
  },
  {
    "ticket_id": "248b7d1e-abb7-4e7e-894a-d19d1e6dd34a",
    "content_type": "media_item",
    "content_id": 47622,
    "timestamp": 1501212301,
    "amount": 35655,
    "currency": "RUB",
    "description": "elit eu minim culpa consectetur 12",
    "payment_method": {
        "name": "any_card",
        "number": "",
        "description": "Оплата произвольной банковской картой"
      }
  },
  {
    "ticket_id": "248b7d1e-abb7-4e7e-894a-d19d1e6dd34a",
    "content_type": "media_item",
    "content_id": 24727,
    "timestamp": 1501312301,
    "amount": 46386,
    "currency": "RUB",
    "description": "amet occaecat officia pariatur aute 13",
    "payment_method": {
        "name": "any_card",
        "number": "",
        "description": "Оплата произвольной банковской картой"
      }
  },
  {
    "ticket_id": "248b7d1e-abb7-4e7e-894a-d19d1e6dd34a",
    "content_type": "media_item",
    "content_id": 67864,
    "timestamp": 1501412301,
    "amount": 25499,
    "currency": "RUB",
    "description": "id exercitation cillum nulla deserunt 14",
    "payment_method": {
        "name": "any_card",
        "number": "",
        "description": "Оплата произвольной банковской картой"
      }
  },
  {
    "ticket_id": "248b7d1e-abb7-4e7e-894a-d19d1e6dd34a",
    "content_type": "media_item",
    "content_id": 69369,
    "timestamp": 1501512301,
    "amount": 40443,
    "currency": "RUB",
    "description": "duis labore aliqua cupidatat ullamco 15",
    "payment_method": {
        "name": "any_card",
        "number": "",
        "description": "Оплата произвольной банковской картой"
      }
  },
  {
    "ticket_id": "248b7d1e-abb7-4e7e-894a-d19d1e6dd34a",
    "content_type": "media_item",
    "content_id": 65684,
    "timestamp": 1501612301,
    "amount": 33215,
    "currency": "RUB",
    "description": "incididunt dolore tempor aliquip ipsum 16",
    "payment_method": {
        "name": "any_card",
        "number": "",
        "description": "Оплата произвольной банковской картой"
      }
  },
  {
    "ticket_id": "248b7d1e-abb7-4e7e-894a-d19d1e6dd34a",
    "content_type": "media_item",
    "content_id": 65497,
    "timestamp": 1501712301,
    "amount": 34810,
    "currency": "RUB",
    "description": "do ut velit nisi cupidatat 17",
    "payment_method": {
        "name": "any_card",
        "number": "",
        "description": "Оплата произвольной банковской картой"
      }
  },
  {
    "ticket_id": "248b7d1e-abb7-4e7e-894a-d19d1e6dd34a",
    "content_type": "media_item",
    "content_id": 69733,
    "timestamp": 1501812301,
    "amount": 37127,
    "currency": "RUB",
    "description": "incididunt esse amet consequat aliqua 18",
    "payment_method": {
        "name": "any_card",
        "number": "",
        "description": "Оплата произвольной банковской картой"
      }
  },
  {
    "ticket_id": "248b7d1e-abb7-4e7e-894a-d19d1e6dd34a",
    "content_type": "media_item",
    "content_id": 43993,
    "timestamp": 1501912301,
    "amount": 23664,
    "currency": "RUB",
    "description": "pariatur proident deserunt consectetur culpa 19",
    "payment_method": {
        "name": "any_card",
        "number": "",
        "description": "Оплата произвольной банковской картой"
      }
  },
  {
    "ticket_id": "248b7d1e-abb7-4e7e-894a-d19d1e6dd34a",
    "content_type": "media_item",
    "content_id": 92095,
    "timestamp": 1502012301,
    "amount": 48454,
    "currency": "RUB",
    "description": "nostrud non Lorem minim fugiat 20",
    "payment_method": {
        "name": "any_card",
        "number": "",
        "description": "Оплата произвольной банковской картой"
      }
  },
  {
    "ticket_id": "248b7d1e-abb7-4e7e-894a-d19d1e6dd34a",
    "content_type": "media_item",
    "content_id": 69229,
    "timestamp": 1502112301,
    "amount": 44766,
    "currency": "RUB",
    "description": "laboris fugiat est minim mollit 21",
    "payment_method": {
        "name": "any_card",
        "number": "",
        "description": "Оплата произвольной банковской картой"
      }
  },
  {
    "ticket_id": "248b7d1e-abb7-4e7e-894a-d19d1e6dd34a",
    "content_type": "media_item",
    "content_id": 52547,
    "timestamp": 1502212301,
    "amount": 46986,
    "currency": "RUB",
    "description": "exercitation sit ea ut occaecat 22",
    "payment_method": {
        "name": "any_card",
        "number": "",
        "description": "Оплата произвольной банковской картой"
      }
  },
  {
    "ticket_id": "248b7d1e-abb7-4e7e-894a-d19d1e6dd34a",
    "content_type": "media_item",
    "content_id": 80687,
    "timestamp": 1502312301,
    "amount": 49605,
    "currency": "RUB",
    "description": "magna ullamco tempor commodo fugiat 23",
    "payment_method": {
        "name": "any_card",
        "number": "",
        "description": "Оплата произвольной банковской картой"
      }
  },
  {
    "ticket_id": "248b7d1e-abb7-4e7e-894a-d19d1e6dd34a",
    "content_type": "media_item",
    "content_id": 74516,
    "timestamp": 1502412301,
    "amount": 40079,
    "currency": "RUB",
    "description": "non proident voluptate nisi adipisicing 24",
    "payment_method": {
        "name": "any_card",
        "number": "",
        "description": "Оплата произвольной банковской картой"
      }
  },
  {
    "ticket_id": "248b7d1e-abb7-4e7e-894a-d19d1e6dd34a",
    "content_type": "media_item",
    "content_id": 65058,
    "timestamp": 1502512301,
    "amount": 25416,
    "currency": "RUB",
    "description": "proident proident tempor minim exercitation 25",
    "payment_method": {
        "name": "any_card",
        "number": "",
        "description": "Оплата произвольной банковской картой"
      }
  },
  {
    "ticket_id": "248b7d1e-abb7-4e7e-894a-d19d1e6dd34a",
    "content_type": "media_item",
    "content_id": 67319,
    "timestamp": 1502612301,
    "amount": 32317,
    "currency": "RUB",
    "description": "velit proident eiusmod veniam ex 26",
    "payment_method": {
        "name": "any_card",
        "number": "",
        "description": "Оплата произвольной банковской картой"
      }
  },
  {
    "ticket_id": "248b7d1e-abb7-4e7e-894a-d19d1e6dd34a",
    "content_type": "media_item",
    "content_id": 26246,
    "timestamp": 1502712401,
    "amount": 31573,
    "currency": "RUB",
    "description": "qui labore nostrud irure irure 27",
    "payment_method": {
        "name": "any_card",
        "number": "",
        "description": "Оплата произвольной банковской картой"
      }
  },
  {
    "ticket_id": "248b7d1e-abb7-4e7e-894a-d19d1e6dd34a",
    "content_type": "media_item",
    "content_id": 61797,
    "timestamp": 1502912501,
    "amount": 52093,
    "currency": "RUB",
    "description": "commodo irure dolore voluptate do 28",
    "payment_method": {
        "name": "any_card",
        "number": "",
        "description": "Оплата произвольной банковской картой"
      }
  },
  {
    "ticket_id": "248b7d1e-abb7-4e7e-894a-d19d1e6dd34a",
    "content_type": "media_item",
    "content_id": 90695,
    "timestamp": 1502912301,
    "amount": 23814,
    "currency": "RUB",
    "description": "ex cupidatat anim sit ea 29",
    "payment_method": {
        "name": "any_card",
        "number": "",
        "description": "Оплата произвольной банковской картой"
      }
  }

  ]
}
        """
}
