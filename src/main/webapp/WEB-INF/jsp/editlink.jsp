<html><head><title>Link</title></head><body>
<%@ include file="header.jspf" %>
<h2>Link</h2>
<form:form commandName="command">
Name <form:input path="linkname"/> <form:errors path="linkname"/>
<input type="submit" value="Save"/>
</form:form>
</body></html>
