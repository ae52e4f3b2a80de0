package com.pelberen.entity

//一级：配置文件，二级：AppSettings，三级：一些第三方库的配置(Sdk/Umeng/Baidu等)
