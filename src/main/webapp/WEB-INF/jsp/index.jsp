<html><head><title>Sign in first</title></head><body>
<%@ include file="header.jspf" %>
<p>Please <a href="adminlogin.html">sign in as an administrator</a> to open this page.</p>
</body></html>
