package com.tordaria.zabava.v4.utils

import ru.rt.video.app.billing.api.security.BillingObfuscatedKey

object MobileObfuscatedKey : BillingObfuscatedKey {
    override fun getKeyPart1() = "K0U5j0RpSbsmhPnTPO6Ib5XMrnvE02DB6frGC2DKp0Y2xlOGPzvxgAEQACKgCBIIMA8QACOAAFEQAB0w9GikhqkgBNAjIBIIM"
    override fun getKeyPart2() = "vLVOOtzeIZ5YFOOVmNV2Wg4rVdy2ktbGzfqcAYCgqLLa5wSbxo28CCRHyMqR3UWOqXOnekG9MxefQyJjwVFT3NDPLKJiGMw3tXqBXB8DyiNeuiPE"
    override fun getKeyPart3() = "y7GGZH90EBokki36Jd/Pq+ihy2xcMp+5NnsCgsSxKX5iYhf4BKbgow9pXqFC5JtA4t1/NH8MGjfKSlyO1QsCci/7pZyAgBZYBL1S5uXNwQ3T"
    override fun getKeyPart4() = "5BMAxQyAzDrIBwISfXicJSzJ65FLc6UlWm8xsW4chWe1IrUVDFtkCEfx5TA55AhXxX9Lu6sI7Z5"
}
